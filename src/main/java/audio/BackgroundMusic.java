package audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.ixrano.onet.R;

import app.config.GameConfig;

/**
 * The looping music track; it plays once loaded and is silent while sound or music is off. After
 * release() the next resume() loads it again.
 */
public class BackgroundMusic {
	private Context context;
	private MediaPlayer player;

	public void load(Context context) {
		this.context = context.getApplicationContext();
		player = MediaPlayer.create(this.context, R.raw.music);
		player.setLooping(true);
		resume();
	}

	public void resume() {
		if (player == null) {
			load(context);
		} else if (GameConfig.soundOn && GameConfig.musicOn && !player.isPlaying()) {
			player.start();
		}
	}

	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
