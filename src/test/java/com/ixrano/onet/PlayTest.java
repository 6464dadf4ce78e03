/*
 * Plays the game through whole moves. Each test launches it, writes a board with setBoard and sets
 * the static state it relies on, such as LevelState.level or MovesLayer.moves. It then taps two
 * cells and waits with idle so delayed scene changes run, before checking Board.grid, the scene's
 * children and the header text. lines() and tileAt() read the scene for drawn connectors and tile
 * sprites.
 */
package com.ixrano.onet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import com.facebook.appevents.AppEventsLogger;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;
import org.junit.Test;

import app.board.Board;
import app.board.GameOver;
import app.board.LevelState;
import app.board.MovesLayer;
import app.dialog.PlayDialog;

public class PlayTest extends GameTestBase {

	@Test
	public void startShowsFullBoardHeaderAndPlayDialog() {
		launch();

		assertTrue(AppEventsLogger.getLoggedEvents().contains("app_open"));
		assertTrue(dialog() instanceof PlayDialog);
		assertEquals("Level 1", text(R.id.textView_level));
		assertEquals("07:12", text(R.id.textView_time));
		// Header fields are moves, level and score: 3 moves and a score of 000 at the start.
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
		// right holds the previous button's left edge and starts at Float.MAX_VALUE, so each
		// button must end strictly left of the one before it.
		for (String button : new String[] { "pauseButton", "hintButton", "soundToggle", "exitButton", "modeToggle",
				"restartButton", "undoButton", "shuffleButton" }) {
			IEntity sprite = buttonSprite(button);
			assertTrue(button, sprite.getX() + sprite.getWidth() < right);
			right = sprite.getX();
		}
	}

	@Test
	public void joinedPairGoesAndTilesShiftByLevelPattern() {
		launchAndPlay();
		LevelState.level = 2;
		// Digits are tile kinds and '.' is an empty cell; the two 0s of row 1 are joined across
		// the gap between them.
		setBoard("1.2", "0.0", "3.4", "", "", "", "", "", "5.5");

		// 3 and 4 differ, so both tiles stay and the tile at (2,2), tapped second, is drawn
		// selected at scale 1.1.
		tapCell(2, 0);
		tapCell(2, 2);
		assertEquals(3, Board.grid[2][0]);
		assertEquals(4, Board.grid[2][2]);
		assertEquals(1.1f, tileAt(2, 2).getScaleX(), 0f);

		tapCell(1, 0);
		assertEquals(1f, tileAt(2, 2).getScaleX(), 0f);
		tapCell(1, 2);
		assertSame(Color.RED, lines().get(0).getColor());
		assertEquals(1, lines().size());
		idle(1000);

		// Level 2 moves the tiles above each gap down one row.
		assertEquals(-1, Board.grid[0][0]);
		assertEquals(1, Board.grid[1][0]);
		assertEquals(2, Board.grid[1][2]);
		assertEquals(3, Board.grid[2][0]);
		assertEquals(0, lines().size());
		// Removing the "+10|" segment leaves a score of 10 for one pair, with moves still at 3.
		assertEquals("3|Level 1|10|", header(game.scene).replaceAll("\\+10\\|", ""));
		assertFalse(GameOver.loading);
	}

	@Test
	public void blockLevelShiftsTilesAlongTheirAntiDiagonals() {
		launchAndPlay();
		LevelState.level = 46;
		// Anti-diagonals (row + column) 3 and 4 are in one block of three: tiles above the gaps
		// move one step down-left.
		setBoard("....2", "..1", ".00", "", "", "", "", "", "..........5.5");

		tapCell(2, 1);
		tapCell(2, 2);
		idle(1000);

		// Trace: the 1 at (1,2), on anti-diagonal 3, drops into the gap at (2,1); the 2 at (0,4),
		// on anti-diagonal 4, steps to (1,3); that leaves (1,2) and (0,4) empty.
		assertEquals(1, Board.grid[2][1]);
		assertEquals(2, Board.grid[1][3]);
		assertEquals(-1, Board.grid[1][2]);
		assertEquals(-1, Board.grid[0][4]);
	}

	@Test
	public void boundedLevelsCloseEachGapInsideItsOwnHalf() {
		launchAndPlay();
		// Levels 26 and 27 split the rows at row 4, levels 28 and 29 the columns between 7 and 8;
		// each pair has a tile in either half, and the first tile tapped is in the upper or left one.
		String[] column = { "1", "2", "0", "3", "4", "5", "0", "1", "2" };
		// Trace: level 26 fills each gap from below, so the 3 rises from row 3 and the 1 and 2
		// rise from rows 7 and 8. Level 27 fills from above, so the 1 and 2 drop a row and the 5
		// moves from row 5 to row 6. The 4 at row 4 stays put in both.
		assertEquals("123.4512.", join(26, 2, 0, 6, 0, column));
		assertEquals(".1234.512", join(27, 2, 0, 6, 0, column));
		// Trace: level 28 pushes the tiles left of each gap to the right and level 29 pushes the
		// tiles right of it to the left; in neither does a tile cross between columns 7 and 8.
		assertEquals(".1234567.8912345", join(28, 0, 2, 0, 10, "1203456789012345"));
		assertEquals("1234567.8912345.", join(29, 0, 2, 0, 10, "1203456789012345"));
	}

	/** Joins two tiles at that level; gives the first column top down where rows are set, else the first row. */
	private String join(int level, int row1, int column1, int row2, int column2, String... rows) {
		LevelState.level = level;
		setBoard(rows);
		tapCell(row1, column1);
		tapCell(row2, column2);
		idle(1000);
		StringBuilder cells = new StringBuilder();
		for (int i = 0; i < (rows.length > 1 ? 9 : Board.columns); i++) {
			int kind = rows.length > 1 ? Board.grid[i][0] : Board.grid[0][i];
			cells.append(kind == -1 ? '.' : (char) ('0' + kind));
		}
		return cells.toString();
	}

	@Test
	public void stuckBoardIsShuffledWithMovesAndToldWithout() {
		launchAndPlay();
		setBoard("12", "21", "", "", "", "", "", "", "0.0");
		MovesLayer.moves = 0;
		tapCell(8, 0);
		tapCell(8, 2);
		assertTrue(header(game.scene).contains("No moves left"));
		assertFalse(GameOver.loading);

		setBoard("12", "21", "", "", "", "", "", "", "0.0");
		// With moves to spend, the stuck board is expected to use at least one move and to end
		// with a joinable pair unless moves reach 0.
		MovesLayer.moves = 3;
		tapCell(8, 0);
		tapCell(8, 2);
		ArrayList<Point> hint = new ArrayList<Point>();
		GameOver.findHint(hint);
		assertTrue(MovesLayer.moves < 3);
		assertTrue(hint.size() == 2 || MovesLayer.moves == 0);
	}

	private List<IEntity> lines() {
		List<IEntity> lines = new ArrayList<IEntity>();
		for (int i = 0; i < game.scene.getChildCount(); i++) {
			if (game.scene.getChildByIndex(i) instanceof Line) {
				lines.add(game.scene.getChildByIndex(i));
			}
		}
		return lines;
	}

	/** The visible tile sprite standing on that cell. */
	private IEntity tileAt(int row, int column) {
		Point pt = Board.toScreenPoint(row, column);
		for (int i = 0; i < game.scene.getChildCount(); i++) {
			IEntity child = game.scene.getChildByIndex(i);
			if (child instanceof Sprite && child.isVisible() && (int) child.getX() == pt.x && (int) child.getY() == pt.y) {
				return child;
			}
		}
		return null;
	}
}
