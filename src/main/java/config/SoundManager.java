/*
 * Process-wide holder, reached through getInstance(), for the engine, activity, camera and vertex
 * buffer manager, plus a SoundPool and the ids of three loaded effects. activity must be set
 * before init(), since each load reads its raw resource through it.
 */
package config;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.ixrano.onet.MainGame;
import com.ixrano.onet.R;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds what the game's sounds need; MainGame fills it before init() loads the effects.
 */
public class SoundManager {
	private static final SoundManager INSTANCE = new SoundManager();

	public Engine engine;
	public MainGame activity;
	public Camera camera;
	public VertexBufferObjectManager vertexBufferObjectManager;

	public SoundPool soundPool;
	public int clickSound;
	public int gameOverSound;
	public int levelUpSound;

	public static SoundManager getInstance() {
		return INSTANCE;
	}

	public void init() {
		// No more than four effects play at once, and the game usage attribute marks them as game
		// audio.
		soundPool = new SoundPool.Builder().setMaxStreams(4)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
		// load returns an id at once while decoding goes on; this id, not the resource id, is what
		// SoundPool.play takes.
		clickSound = soundPool.load(activity, R.raw.click, 1);
		gameOverSound = soundPool.load(activity, R.raw.gameover, 1);
		levelUpSound = soundPool.load(activity, R.raw.levelup, 1);
	}
}
