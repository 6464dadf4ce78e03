/*
 * Launches and plays the game, then taps each header button and checks its effect on the static
 * game state, saved preferences, button sprites and dialogs. Each test starts with launchAndPlay,
 * taps through tapButton with the name of the MainGame field holding the button, and reads results
 * by reflection, from the scene's Text children and from the latest dialog.
 */
package com.ixrano.onet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import app.board.Board;
import app.board.GameOver;
import app.board.HintLayer;
import app.board.LevelState;
import app.board.MovesLayer;
import app.config.GameConfig;
import app.dialog.ExitDialog;
import app.dialog.PauseDialog;
import app.dialog.RenewDialog;
import app.dialog.SettingsDialog;
import config.SoundManager;

public class ButtonsTest extends GameTestBase {

	/**
	 * The preferences file where the game keeps pause_game, isSound and THEMES, as the asserts
	 * below read them.
	 */
	private SharedPreferences prefs() {
		return game.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
	}

	/**
	 * The button's current texture, which follows its state, e.g. shuffle.png becoming
	 * shuffle_off.png at zero moves.
	 */
	private String buttonImage(String field) {
		return buttonSprite(field).getTextureRegion().getAssetPath();
	}

	@Test
	public void hintMarksAJoinablePairWhileHintsLast() {
		launchAndPlay();
		// Row 0 holds kinds 3 and 4, which cannot pair; row 3 holds kind 5 at columns 0 and 5 with
		// empty cells between, the only joinable pair.
		setBoard("3..4", "", "", "5....5");

		tapButton("hintButton");
		IEntity left = ReflectionHelpers.getStaticField(HintLayer.class, "leftHint");
		IEntity right = ReflectionHelpers.getStaticField(HintLayer.class, "rightHint");
		assertTrue(left.isVisible());
		// The left mark sits at cell 3,0's screen point, the right at 3,5's.
		Point a = Board.toScreenPoint(3, 0);
		Point b = Board.toScreenPoint(3, 5);
		assertEquals(a.x, (int) left.getX());
		assertEquals(a.y, (int) left.getY());
		assertEquals(b.x, (int) right.getX());
		// Exactly one hint spent.
		assertEquals(GameConfig.defaultHints - 1, HintLayer.hintCount);

		game.hintLayer.setHintVisible(false);
		// With the mark hidden and no hints left, the tap below must do nothing, so the mark stays
		// hidden.
		HintLayer.hintCount = 0;
		tapButton("hintButton");
		assertFalse(left.isVisible());
	}

	@Test
	public void shuffleSpendsMovesUntilNoneIsLeft() {
		launchAndPlay();
		// Sorted tile kinds, empty cells included, so a shuffle can be shown to move tiles without
		// changing them.
		int[] kinds = sortedKinds();
		assertEquals("shuffle.png", buttonImage("shuffleButton"));

		tapButton("shuffleButton");
		assertEquals(GameConfig.defaultMoves - 1, MovesLayer.moves);
		// The header's first Text is the move count.
		assertTrue(header(game.scene).startsWith((GameConfig.defaultMoves - 1) + "|"));
		assertTrue(Arrays.equals(kinds, sortedKinds()));

		tapButton("shuffleButton");
		// Two more taps reach zero, so defaultMoves is 3 here.
		tapButton("shuffleButton");
		assertEquals(0, MovesLayer.moves);
		assertEquals("shuffle_off.png", buttonImage("shuffleButton"));
		int[][] before = copyGrid();
		// At zero a tap changes nothing: moves stay 0 and the grid matches cell for cell.
		tapButton("shuffleButton");
		assertEquals(0, MovesLayer.moves);
		assertTrue(Arrays.deepEquals(before, Board.grid));
	}

	@Test
	public void pauseSavesAndResumeGoesOn() throws InterruptedException {
		launchAndPlay();
		tapButton("pauseButton");
		awaitDialog(PauseDialog.class);
		assertTrue(prefs().getBoolean("pause_game", false));
		assertTrue(game.isPaused);

		// Resume clears isPaused and the saved pause flag alike.
		dialog().findViewById(R.id.btnResume).performClick();
		assertFalse(game.isPaused);
		assertFalse(prefs().getBoolean("pause_game", false));
		// Resumed within the second, one countdown goes on: 2.5 s take off three seconds at most, not four.
		int left = game.timeBar.getRemainingTime();
		Thread.sleep(2500);
		assertTrue(left - game.timeBar.getRemainingTime() <= 3);
	}

	@Test
	public void restartAsksThenStartsOverAtLevelOne() {
		launchAndPlay();
		// Level 3 and score 50 set by hand, so a restart shows in both.
		LevelState.level = 3;
		game.score = 50;

		tapButton("restartButton");
		awaitDialog(RenewDialog.class);
		// No only closes the dialog; the level is kept.
		click(R.id.no);
		assertFalse(dialog().isShowing());
		assertEquals(3, LevelState.level);

		tapButton("restartButton");
		awaitDialog(RenewDialog.class);
		// Yes rebuilds the board; awaitBoard waits until the Loading header is gone.
		click(R.id.yes);
		awaitBoard();
		assertEquals(1, LevelState.level);
		assertEquals(0, game.score);
		// Header texts in order: moves, level, score padded to three digits.
		assertEquals(GameConfig.defaultMoves + "|Level 1|000|", header(game.scene));
	}

	@Test
	public void soundToggleSilencesEffectsAndMusic() {
		launchAndPlay();
		assertTrue(music().isPlaying());

		// One tap turns sound off in the static, the saved preference and the sprite, and stops
		// the music.
		tapButton("soundToggle");
		assertFalse(GameConfig.soundOn);
		assertFalse(prefs().getBoolean("isSound", true));
		assertEquals("sound_off.png", buttonImage("soundToggle"));
		assertFalse(music().isPlaying());
		// The pool's record is cleared so the exit tap's sound can be checked alone.
		shadowOf(SoundManager.getInstance().soundPool).clearPlayed();
		tapButton("exitButton");
		assertFalse(shadowOf(SoundManager.getInstance().soundPool).wasResourcePlayed(R.raw.click));

		tapButton("soundToggle");
		assertTrue(GameConfig.soundOn);
		assertTrue(music().isPlaying());
		// Sound back on, the music resumes and a click is played again.
		assertTrue(shadowOf(SoundManager.getInstance().soundPool).wasResourcePlayed(R.raw.click));
	}

	@Test
	public void modeToggleRedrawsTilesInTheOtherTheme() {
		launchAndPlay();
		assertEquals(5, GameConfig.mode);

		tapButton("modeToggle");
		// Idles so the tiles are redrawn before they are counted.
		idle(1000);
		assertEquals(1, GameConfig.mode);
		assertEquals(1, prefs().getInt("THEMES", 5));
		assertEquals("mode1.png", buttonImage("modeToggle"));
		int tiles = 0;
		// Every visible tile sprite, known by its item/ asset path, must come from item/theme1/,
		// one per cell: 9 rows times Board.columns, 144 at 16 columns.
		for (int i = 0; i < game.scene.getChildCount(); i++) {
			IEntity child = game.scene.getChildByIndex(i);
			if (child instanceof Sprite && child.isVisible()
					&& ((Sprite) child).getTextureRegion().getAssetPath().startsWith("item/")) {
				assertTrue(((Sprite) child).getTextureRegion().getAssetPath().startsWith("item/theme1/"));
				tiles++;
			}
		}
		assertEquals(9 * Board.columns, tiles);
	}

	@Test
	public void exitAsksAndBackDoesTheSame() {
		launchAndPlay();
		tapButton("exitButton");
		awaitDialog(ExitDialog.class);
		click(R.id.no);
		assertFalse(game.isFinishing());

		// Back opens the same ExitDialog; Yes then finishes the activity.
		game.onBackPressed();
		awaitDialog(ExitDialog.class);
		click(R.id.yes);
		assertTrue(game.isFinishing());
	}

	@Test
	public void undoOpensSettingsWhoseButtonsAct() {
		launchAndPlay();
		openSettings();
		// Sign-out stays hidden while not signed in.
		assertEquals(View.GONE, dialog().findViewById(R.id.game_signout_btn).getVisibility());
		click(R.id.game_help_btn);
		// Help opens a dialog of its own with a close button.
		assertTrue(dialog().findViewById(R.id.btnClose) != null && dialog().isShowing());
		click(R.id.btnClose);

		openSettings();
		click(R.id.game_policy_btn);
		assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
		click(R.id.game_share_btn);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		// Share starts a chooser whose wrapped intent is ACTION_SEND.
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		openSettings();
		click(R.id.game_more_app_btn);
		assertTrue(shadowOf(game).getNextStartedActivity().getDataString().startsWith("market://search"));
		openSettings();
		click(R.id.game_rate_app_btn);
		assertEquals("market://details?id=com.ixrano.onet", shadowOf(game).getNextStartedActivity().getDataString());

		game.getGamesHelper().a();
		openSettings();
		// After the helper call above, settings show sign-out, and clicking it leaves isSignedIn
		// false.
		assertEquals(View.VISIBLE, dialog().findViewById(R.id.game_signout_btn).getVisibility());
		click(R.id.game_signout_btn);
		assertFalse(game.isSignedIn());
	}

	private void openSettings() {
		// The undo button opens the settings dialog.
		tapButton("undoButton");
		awaitDialog(SettingsDialog.class);
	}

	private static int[] sortedKinds() {
		int[] kinds = Arrays.stream(Board.grid).flatMapToInt(Arrays::stream).toArray();
		Arrays.sort(kinds);
		return kinds;
	}

	private static int[][] copyGrid() {
		// Each row is cloned, so later writes to the grid leave the snapshot as it was.
		return Arrays.stream(Board.grid).map(int[]::clone).toArray(int[][]::new);
	}
}
