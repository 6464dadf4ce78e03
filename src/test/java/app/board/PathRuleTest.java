/*
 * Checks GameOver's path and hint search on a 9 by 16 grid where -1 is an empty cell and other
 * values are tile kinds. A path comes back as row,column points from the first cell to the second,
 * one per corner, so three straight lines give four points, and a path may step one cell outside
 * the grid.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathRuleTest {

	@Before
	public void emptyBoard() {
		Board.columns = 16;
		// Board state is static, so each test starts from a fresh all-empty grid rather than
		// whatever the last test left.
		Board.grid = new int[9][16];
		for (int[] row : Board.grid) {
			java.util.Arrays.fill(row, -1);
		}
	}

	/**
	 * Takes (row, column) pairs and puts kind in each; e.g. tiles(0, 4, 2, 4, 6) sets 4,2 and 4,6
	 * to kind 0.
	 */
	private static void tiles(int kind, int... rowsAndColumns) {
		for (int i = 0; i < rowsAndColumns.length; i += 2) {
			Board.grid[rowsAndColumns[i]][rowsAndColumns[i + 1]] = kind;
		}
	}

	/**
	 * Gives the path as space-separated row,column points, e.g. "4,2 4,6", or null when findPath
	 * finds none.
	 */
	private static String path(int r1, int c1, int r2, int c2) {
		ArrayList<Point> points = GameOver.findPath(r1, c1, r2, c2);
		if (points == null) {
			return null;
		}
		StringBuilder text = new StringBuilder();
		for (Point p : points) {
			text.append(p.x).append(',').append(p.y).append(' ');
		}
		return text.toString().trim();
	}

	@Test
	public void pathsOfOneTwoAndThreeLines() {
		tiles(0, 4, 2, 4, 6);
		assertEquals("4,2 4,6", path(4, 2, 4, 6));

		tiles(1, 1, 8, 3, 11);
		assertEquals("1,8 1,11 3,11", path(1, 8, 3, 11));
		// Kind 9 now fills 1,11 and 3,8, the corners of both two-line routes, so the search falls
		// back to three lines through row 2.
		tiles(9, 1, 11, 3, 8);
		assertEquals("1,8 2,8 2,11 3,11", path(1, 8, 3, 11));
	}

	@Test
	public void pathGoesAroundTheBoardEdge() {
		tiles(0, 0, 2, 0, 6);
		// 0,4 cuts the straight line and 1,2 blocks the way down, leaving only the route through
		// row -1 above the grid.
		tiles(9, 0, 4, 1, 2);
		assertEquals("0,2 -1,2 -1,6 0,6", path(0, 2, 0, 6));
	}

	@Test
	public void blockedPairAndTwoKindsGiveNoHint() {
		tiles(0, 4, 4, 0, 0);
		tiles(5, 3, 4);
		tiles(6, 5, 4);
		tiles(7, 4, 3);
		tiles(8, 4, 5);
		assertNull(path(4, 4, 0, 0));
		// Kinds 1 and 2 differ, every other kind has one tile, and the kind 0 pair cannot join, so
		// findHint leaves the list empty.
		tiles(1, 2, 8);
		tiles(2, 2, 10);
		ArrayList<Point> hint = new ArrayList<Point>();
		GameOver.findHint(hint);
		assertEquals(0, hint.size());
	}
}
