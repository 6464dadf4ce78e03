package app.board;

import android.graphics.Point;

import com.ixrano.onet.MainGame;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Line;

/**
 * The rules: two tiles of one kind go when a path of at most three straight lines joins them
 * through empty cells or around the board's edge; the board then settles and play goes on.
 */
public class GameOver {
	/**
	 * While true, taps on tiles are ignored: the board is being built, shifted or left.
	 */
	public static volatile boolean loading = false;

	private static final int PAIR_SCORE = 10;
	private static final float LINE_TIME = 0.3f;
	private static final int[][] DIRECTIONS = { { -1, 0 }, { 1, 0 }, { 0, -1 }, { 0, 1 } };

	private static GameLayer selected;

	public static void notifyReady(MainGame game) {
		selected = null;
		loading = false;
	}

	/**
	 * A tap on a tile: the first one is selected; a second one of the same kind that a path joins
	 * goes with it, anything else becomes the new selection.
	 */
	static void select(MainGame game, GameLayer tile) {
		GameLayer first = selected;
		if (first != null) {
			first.sprite.setScale(1f);
		}
		selected = null;
		if (first == tile) {
			return;
		}
		ArrayList<Point> path = null;
		if (first != null && game.tileManager.tiles.contains(first) && first.tileId == tile.tileId) {
			path = findPath(first.row, first.column, tile.row, tile.column);
		}
		if (path == null) {
			selected = tile;
			tile.sprite.setScale(1.1f);
			return;
		}

		loading = true;
		game.hintLayer.setHintVisible(false);
		final List<Line> lines = game.linePathLayer.buildPath(first.row, first.column, tile.row, tile.column, path);
		remove(game, first);
		remove(game, tile);
		game.scoreScene.addScore(PAIR_SCORE);
		game.fadingMessage.showMessage("+" + PAIR_SCORE);

		if (isCleared()) {
			Point start = Board.toScreenPoint(first.row, first.column);
			Point end = Board.toScreenPoint(tile.row, tile.column);
			game.getEngine().registerUpdateHandler(new TimerHandler(LINE_TIME,
					new LineRemovalCallback(lines, game, start.x, start.y, end.x, end.y)));
		} else {
			final LinePathLayer linePathLayer = game.linePathLayer;
			linePathLayer.pendingLines.addAll(lines);
			game.getEngine().registerUpdateHandler(new TimerHandler(LINE_TIME, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler timerHandler) {
					for (Line line : lines) {
						line.detachSelf();
					}
					linePathLayer.pendingLines.removeAll(lines);
				}
			}));
		}
		game.tileManager.applyLayout(first.row, first.column, tile.row, tile.column);
	}

	private static void remove(MainGame game, GameLayer tile) {
		Board.grid[tile.row][tile.column] = -1;
		tile.sprite.setVisible(false);
		game.getEngine().runOnUpdateThread(new DetachTouchRunnable(tile));
		game.handleTouch(tile.row, tile.column);
	}

	/**
	 * Called once the board has settled after a pair went. A cleared board is left to
	 * LineRemovalCallback; with no pair left to join, moves are spent on shuffles while any remain.
	 */
	public static void show(MainGame game) {
		if (isCleared()) {
			return;
		}
		ArrayList<Point> hint = new ArrayList<Point>();
		findHint(hint);
		if (hint.size() != 2) {
			while (hint.size() != 2 && MovesLayer.moves > 0) {
				game.consumeMove();
				findHint(hint);
			}
			game.fadingMessage.showMessage(hint.size() == 2 ? "Shuffle" : "No moves left");
		}
		loading = false;
	}

	/**
	 * Puts the cells (row, column) of the first pair that a path joins into points, or leaves it
	 * empty when there is none.
	 */
	public static void findHint(ArrayList<Point> points) {
		int columns = Board.grid[0].length;
		int cells = 9 * columns;
		for (int i = 0; i < cells; i++) {
			int r1 = i / columns, c1 = i % columns;
			if (Board.grid[r1][c1] == -1) {
				continue;
			}
			for (int j = i + 1; j < cells; j++) {
				int r2 = j / columns, c2 = j % columns;
				if (Board.grid[r2][c2] == Board.grid[r1][c1] && findPath(r1, c1, r2, c2) != null) {
					points.add(new Point(r1, c1));
					points.add(new Point(r2, c2));
					return;
				}
			}
		}
	}

	/**
	 * The corners of a path of at most three straight lines from one cell to the other, both ends
	 * included (2, 3 or 4 points as Point(row, column)); the ring around the board (rows -1 and 9,
	 * columns -1 and Board.columns) is empty. Null when no such path exists.
	 */
	static ArrayList<Point> findPath(int r1, int c1, int r2, int c2) {
		if (isClear(r1, c1, r2, c2)) {
			return points(r1, c1, r2, c2);
		}
		if (isEmpty(r1, c2) && isClear(r1, c1, r1, c2) && isClear(r1, c2, r2, c2)) {
			return points(r1, c1, r1, c2, r2, c2);
		}
		if (isEmpty(r2, c1) && isClear(r1, c1, r2, c1) && isClear(r2, c1, r2, c2)) {
			return points(r1, c1, r2, c1, r2, c2);
		}
		// Two turns: leave the first cell in a straight line, then turn towards the second cell's
		// row or column.
		for (int[] d : DIRECTIONS) {
			for (int r = r1 + d[0], c = c1 + d[1]; isInRing(r, c) && isEmpty(r, c); r += d[0], c += d[1]) {
				int cornerRow = d[0] == 0 ? r2 : r;
				int cornerColumn = d[0] == 0 ? c : c2;
				if (isEmpty(cornerRow, cornerColumn) && isClear(r, c, cornerRow, cornerColumn)
						&& isClear(cornerRow, cornerColumn, r2, c2)) {
					return points(r1, c1, r, c, cornerRow, cornerColumn, r2, c2);
				}
			}
		}
		return null;
	}

	private static ArrayList<Point> points(int... rowsAndColumns) {
		ArrayList<Point> points = new ArrayList<Point>();
		for (int i = 0; i < rowsAndColumns.length; i += 2) {
			points.add(new Point(rowsAndColumns[i], rowsAndColumns[i + 1]));
		}
		return points;
	}

	/**
	 * True when both cells share a row or a column and every cell between them is empty.
	 */
	private static boolean isClear(int r1, int c1, int r2, int c2) {
		if (r1 != r2 && c1 != c2) {
			return false;
		}
		int dr = Integer.signum(r2 - r1), dc = Integer.signum(c2 - c1);
		for (int r = r1 + dr, c = c1 + dc; r != r2 || c != c2; r += dr, c += dc) {
			if (!isEmpty(r, c)) {
				return false;
			}
		}
		return true;
	}

	private static boolean isInRing(int row, int column) {
		return row >= -1 && row <= 9 && column >= -1 && column <= Board.grid[0].length;
	}

	private static boolean isEmpty(int row, int column) {
		return row < 0 || row >= 9 || column < 0 || column >= Board.grid[0].length
				|| Board.grid[row][column] == -1;
	}

	private static boolean isCleared() {
		for (int[] cells : Board.grid) {
			for (int cell : cells) {
				if (cell != -1) {
					return false;
				}
			}
		}
		return true;
	}
}
