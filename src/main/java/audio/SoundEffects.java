package audio;

import app.config.GameConfig;
import config.SoundManager;

/**
 * The game's sound effects; each plays only while sound is on.
 */
public class SoundEffects {

	/**
	 * The click of a button or a tile.
	 */
	public void onMenuAction() {
		play(SoundManager.getInstance().clickSound);
	}

	/**
	 * A sound or theme toggle: the click, and the background music follows the sound setting.
	 */
	public void refreshAudio() {
		onMenuAction();
		BackgroundMusic music = SoundManager.getInstance().activity.backgroundMusic;
		if (GameConfig.soundOn) {
			music.resume();
		} else {
			music.pause();
		}
	}

	public void onGameOver() {
		play(SoundManager.getInstance().gameOverSound);
	}

	/**
	 * The level is cleared.
	 */
	public void onLevelUp() {
		play(SoundManager.getInstance().levelUpSound);
	}

	private void play(int soundId) {
		SoundManager sounds = SoundManager.getInstance();
		if (GameConfig.soundOn && sounds.soundPool != null) {
			sounds.soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
		}
	}
}
