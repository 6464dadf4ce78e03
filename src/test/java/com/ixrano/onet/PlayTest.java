package com.ixrano.onet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.ArrayList;

import com.facebook.appevents.AppEventsLogger;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Line;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import app.board.Board;
import app.board.GameOver;
import app.board.LevelState;
import app.dialog.PlayDialog;

public class PlayTest extends GameTestBase {

	@Test
	public void startShowsFullBoardHeaderAndPlayDialog() {
		launch();

		assertTrue(AppEventsLogger.getLoggedEvents().contains("app_open"));
		assertTrue(dialog() instanceof PlayDialog);
		assertEquals("Level 1", text(R.id.textView_level));
		assertEquals("07:12", text(R.id.textView_time));
		assertEquals("3|Level 1|000|", header(game.scene));
		for (int[] row : Board.grid) {
			for (int cell : row) {
				assertNotEquals(-1, cell);
			}
		}
		ArrayList<Point> hint = new ArrayList<Point>();
		GameOver.findHint(hint);
		assertEquals(2, hint.size());
		// The eight buttons stand right to left in this order.
		float right = Float.MAX_VALUE;
		for (String button : new String[] { "pauseButton", "hintButton", "soundToggle", "exitButton", "modeToggle",
				"restartButton", "undoButton", "shuffleButton" }) {
			IEntity sprite = ReflectionHelpers.getField(ReflectionHelpers.getField(game, button),
					button.contains("Toggle") ? "toggleSprite" : "buttonSprite");
			assertTrue(button, sprite.getX() + sprite.getWidth() < right);
			right = sprite.getX();
		}
	}

	@Test
	public void joinedPairGoesAndTilesShiftByLevelPattern() {
		launchAndPlay();
		LevelState.level = 2;
		setBoard("1.2", "0.0", "3.4", "", "", "", "", "", "5.5");

		tapCell(2, 0);
		tapCell(2, 2);
		assertEquals(3, Board.grid[2][0]);
		assertEquals(4, Board.grid[2][2]);

		tapCell(1, 0);
		tapCell(1, 2);
		assertEquals(1, countLines());
		idle(1000);

		// Level 2 moves the tiles above each gap down one row.
		assertEquals(-1, Board.grid[0][0]);
		assertEquals(1, Board.grid[1][0]);
		assertEquals(2, Board.grid[1][2]);
		assertEquals(3, Board.grid[2][0]);
		assertEquals(0, countLines());
		assertEquals("3|Level 1|10|", header(game.scene).replaceAll("\\+10\\|", ""));
		assertFalse(GameOver.loading);
	}

	private int countLines() {
		int lines = 0;
		for (int i = 0; i < game.scene.getChildCount(); i++) {
			if (game.scene.getChildByIndex(i) instanceof Line) {
				lines++;
			}
		}
		return lines;
	}
}
