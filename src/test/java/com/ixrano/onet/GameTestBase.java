package com.ixrano.onet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import app.board.Board;
import app.board.GameOver;
import app.board.HintLayer;
import app.board.LevelState;
import app.board.MovesLayer;
import app.config.GameConfig;

/**
 * Starts the game from the launcher activity, as a device does, and drives it by taps on its view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase {
	protected MainGame game;
	protected org.robolectric.android.controller.ActivityController<MainGame> controller;

	@Before
	public void resetProcess() {
		// A new process starts with these statics at their first values (MainGame ends the process).
		LevelState.level = LevelState.initialLevel;
		HintLayer.reset();
		MovesLayer.resetMoves();
		GameOver.loading = false;
		Board.columns = 16;
		GameConfig.soundOn = true;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
	}

	@After
	public void stopTimer() {
		if (game != null && game.timeBar != null) {
			game.timeBar.setStopped(true);
		}
	}

	/** Runs Menu, opens the MainGame it starts and waits for the first dialog. */
	protected MainGame launch() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		Intent next = shadowOf(menu).getNextStartedActivity();
		controller = Robolectric.buildActivity(MainGame.class, next).setup();
		game = controller.get();
		awaitDialog(Dialog.class);
		return game;
	}

	/** Launches and presses Play, then waits until the tiles are home. */
	protected MainGame launchAndPlay() {
		launch();
		click(R.id.btnPlay);
		idle(1000);
		return game;
	}

	/** Waits until a rebuilt board is in (the loading text has gone) and its tiles are home. */
	protected void awaitBoard() {
		long end = System.currentTimeMillis() + 10000;
		while (header(game.scene).startsWith("Loading") && System.currentTimeMillis() < end) {
			idle(100);
			SystemClock.sleep(10);
		}
		idle(1000);
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Idles the main looper until the background work shows a dialog of that type. */
	protected static Dialog awaitDialog(Class<? extends Dialog> type) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog latest = ShadowDialog.getLatestDialog();
			if (type.isInstance(latest) && latest.isShowing()) {
				return latest;
			}
			SystemClock.sleep(10);
		}
		throw new AssertionError("no " + type.getSimpleName() + " opened");
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected static void click(int viewId) {
		dialog().findViewById(viewId).performClick();
		idle(0);
	}

	protected static String text(int viewId) {
		return ((android.widget.TextView) dialog().findViewById(viewId)).getText().toString();
	}

	/** A tap (down and up) at a point of the scene. */
	protected void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		game.getRenderSurfaceView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		game.getRenderSurfaceView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle(0);
	}

	protected void tapCell(int row, int column) {
		Point pt = Board.toScreenPoint(row, column);
		tap(pt.x + GameConfig.tileWidth / 2f, pt.y + GameConfig.tileHeight / 2f);
	}

	/** The sprite of the header button held in the MainGame field of that name. */
	protected Sprite buttonSprite(String field) {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(game, field),
				field.contains("Toggle") ? "toggleSprite" : "buttonSprite");
	}

	/** Taps the header button held in the MainGame field of that name. */
	protected void tapButton(String field) {
		Sprite sprite = buttonSprite(field);
		tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}

	/** Puts these rows on the board (one char a cell: '.' empty, '0'..'9' a kind) and rebuilds the tiles. */
	protected void setBoard(String... rows) {
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < Board.columns; c++) {
				char ch = r < rows.length && c < rows[r].length() ? rows[r].charAt(c) : '.';
				Board.grid[r][c] = ch == '.' ? -1 : ch - '0';
			}
		}
		game.applySavedState(true);
		idle(1000);
	}

	protected static String header(Scene scene) {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) instanceof Text && scene.getChildByIndex(i).isVisible()) {
				texts.append(((Text) scene.getChildByIndex(i)).getText()).append('|');
			}
		}
		return texts.toString();
	}

	protected MediaPlayer music() {
		return ReflectionHelpers.getField(game.backgroundMusic, "player");
	}
}
