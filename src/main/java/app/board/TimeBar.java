/*
 * Draws a vertical countdown bar beside the board, a black rectangle inside a framed sprite that
 * grows by growthRate pixels each second. loadTextures, attachBar and setTotalTime must precede
 * startStopwatch, which sets the rate and launches a worker thread. restartCountdown launches
 * another worker without resetting the bar. Workers share remainingTime, stopped and paused with
 * the caller, and when remainingTime reaches zero the worker calls game.showInterstitialThenReset.
 */
package app.board;

import android.util.Log;

import app.config.GameConfig;

import com.ixrano.onet.GamePrefs;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class TimeBar extends BaseLayer{
	private BitmapTextureAtlas atlas;

	private Sprite frame;
	private Rectangle bar;
	private TextureRegion region;

	private float totalHeight = 0;  // the total growing height of the bar
	private int totalTime = 0;  // seconds
	private int remainingTime = 0;

	private boolean paused = false, stopped = false;
	/**
	 * Counts the countdown threads started; a thread whose number is no longer the last one ends.
	 */
	private volatile int countdowns = 0;

	private float growthRate = -1;
	private float barMargin = 0;

	public void attachBar(Scene scene) {
		this.scene = scene;
		int w = (int) (region.getWidth() * GameConfig.getScaleFactor());
		int h = GameConfig.tileHeight * 9;

		int x = (GameConfig.headerHeight - w)/2;  // x, y: The begin point of TimeBar
		int y = Board.offsetY;

		barMargin = GameConfig.getScaleFactor() * 2;
		// With 9 tiles of 40 pixels at scale 1, h is 360, barMargin is 2 and totalHeight is 358.
		totalHeight = h - barMargin;

		frame = new Sprite(x, y, w, h, this.region,
				game.getVertexBufferObjectManager());

		this.scene.attachChild(frame);

		bar = new Rectangle(x + barMargin, y + barMargin, w - 2 * barMargin, 0,
				game.getVertexBufferObjectManager());
		bar.setColor(0, 0, 0);
		this.scene.attachChild(bar);
	}
	
	public void startStopwatch(boolean restore){
		// A negative total skips the countdown and leaves the bar untouched.
		if (this.totalTime < 0)
			return;
		
		this.bar.setY(Board.offsetY + barMargin);     // Default position

		this.bar.setHeight(0);
				
		// With 358 pixels over 432 seconds, the bar grows about 0.83 pixels per second.
		growthRate = totalHeight / totalTime;

		if (restore) {
			// Continue from the saved remaining time
			this.remainingTime = new GamePrefs(game).getTime();
			// Prefills the elapsed share, so 32 seconds gone at 0.83 per second starts the bar
			// near 26.5 pixels.
			this.bar.setHeight(growthRate * (totalTime - remainingTime) + this.bar.getHeight());
		} else {
			this.remainingTime = totalTime;
		}
		this.bar.setVisible(true);

		stopped = false;
		paused = false;
		this.game.isPaused = false;
		
		// Run timebar in another thread
		final int countdown = ++countdowns;
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Each tick sleeps one second, ends this thread if a newer countdown has started,
				// then decrements the time and grows the bar.
				while (!stopped && remainingTime > 0) {
					if (!paused){
						try {
							Thread.sleep(1000);
							
							// A countdown started while this one slept goes on alone.
							if (countdown != countdowns)
								return;
							remainingTime--;
							
							// Grow the timeBar
							grow(growthRate);
							
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				
				// A loop ended by stopped with time left does not trigger the reset.
				if (remainingTime <= 0)
					game.showInterstitialThenReset();
			}
		}).start();
	}
	
	public void loadTextures() {
		atlas = new BitmapTextureAtlas(game.getTextureManager(), 64, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas,
				game, "timebar.png", 0, 0);
		atlas.load();
	}

	/**
	 * Resumes the countdown from the remaining time
	 */
	public void restartCountdown() {
		stopped = false;
		paused = false;
		this.game.isPaused = paused;

		// Keeps remainingTime and the bar height, and the new number retires any older worker at
		// its next tick.
		final int countdown = ++countdowns;
		new Thread(new Runnable() {

			@Override
			public void run() {
				while (!stopped && remainingTime > 0) {
					if (!paused){
						try {
							Thread.sleep(1000);
							
							// A countdown started while this one slept goes on alone.
							if (countdown != countdowns)
								return;
							remainingTime--;
							
							Log.i("Pikachu", "thread current_time: " + remainingTime);
							
							// Grow the timeBar
							grow(growthRate);
							
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				
				if (remainingTime <= 0)
					game.showInterstitialThenReset();
			}
		}).start();
	}

	/**
	 * Ignored once stopped or below zero, so a tick arriving after stop does not lengthen the bar.
	 */
	public void grow(float h) {
		if (remainingTime < 0 || stopped)
			return;

		bar.setHeight(bar.getHeight() + h);
	}

	/**
	 * A total of 432 with 400 remaining gives 32 seconds.
	 */
	public int getElapsedTime() {
		return Math.abs(this.remainingTime - this.totalTime);
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}
	
	/**
	 * Also copies the flag into game.isPaused.
	 */
	public void setStopped(boolean stopped) {
		this.stopped = stopped;
		game.isPaused = stopped;
	}
	
	public int getRemainingTime(){
		return remainingTime;
	}
}
