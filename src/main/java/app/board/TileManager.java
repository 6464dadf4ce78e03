/*
 * Slides the tiles on the board lines through two given cells toward those cells, in a pattern
 * chosen by LevelState.level. applyLayout builds per-level lists of line indices that shift one
 * way, the other way or not at all, and hands them to one of six movers: columns, rows,
 * half-bounded columns or rows, diagonals (row - column) and anti-diagonals (row + column). Each
 * mover gathers tiles and offsets, sets targetCount and shifts them in an order that keeps
 * Board.grid consistent. GameOver.show runs at once if nothing moved, otherwise once
 * onAnimationStep has been called targetCount times. The rest builds, saves, loads, shuffles,
 * scatters and clears tiles.
 */
package app.board;

import android.graphics.Point;
import android.util.Log;

import com.ixrano.onet.GamePrefs;
import com.ixrano.onet.MainGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.FileUtils;
import app.config.GameConfig;
import app.config.RandomUtil;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TileManager {
	public Camera camera = null;
	public Engine engine = null;
	/**
	 * Static, so one cache is shared by every TileManager; each constructor call empties it,
	 * whatever another instance put there.
	 */
	public static HashMap<Integer, TextureRegion> regionCache = new HashMap<Integer, TextureRegion>();
	/**
	 * Starts null and is not assigned in this class; fillBoard and loadBoard hand its current
	 * value to each tile, so the tiles receive whatever it holds at that moment.
	 */
	public Scene scene = null;
	public MainGame game = null;

	/**
	 * Live tiles in creation or load order. Every mover scans this whole list to find the tiles on
	 * a line, and shuffleTiles, saveBoard and clearTiles walk it too.
	 */
	ArrayList<GameLayer> tiles = new ArrayList<GameLayer>();
	/**
	 * Besides storing the engine references, empties the static regionCache and the tile list, so
	 * a new manager starts with no tiles.
	 */
	public TileManager(MainGame game,Engine engine, Camera camera){
		this.engine = engine;
		this.camera = camera;
		this.game = game;
		
		regionCache.clear();
		tiles.clear();
	}

	/**
	 * Removes the first tile whose row and column equal the given cell; if none matches the list
	 * is unchanged. Board.grid is not touched here, so the cell keeps whatever value it held.
	 */
	public void removeTile(int row, int col){
		for (int i = 0; i < tiles.size(); i++) {
			// An exception thrown while checking one element is swallowed and the scan goes on
			// with the next index.
			try{
			GameLayer item = tiles.get(i);
			if (item.row == row && item.column == col) {
				// The break does more than stop at one match: remove(i) shifts later elements
				// down, so carrying on would skip the element that moved into index i.
				tiles.remove(i);
				Log.i("Pikachu", "removeItem list_itemPikachu.size() = " + tiles.size());
				break;
			}
			}catch(Exception e){
				
			}
		}		
	}
	/**
	 * Progress counters for the current shift. Each mover sets targetCount to the number of tiles
	 * it moves and doneCount to 0; onAnimationStep raises doneCount and resets both to 0 once the
	 * target is reached. Both start at -1, so a call to onAnimationStep before any mover has run
	 * fires at once, since 0 >= -1.
	 */
	int targetCount = -1, doneCount = -1;
	/**
	 * Given two cells (curRow1, curCol1) and (curRow2, curCol2), picks the shift pattern for
	 * LevelState.level and runs it. Levels 2 to 36 build their index lists inline and 37 to 61
	 * delegate to a private layout method. The list names only mean what the called mover's
	 * parameter in that position does with them, and many cases pass them in swapped positions.
	 */
	public void applyLayout(int curRow1, int curCol1, int curRow2, int curCol2){
		switch (LevelState.level) {
		// Level 1 has no shift pattern: GameOver.show runs directly with no tile moved, just as in
		// the default branch for any level outside 2 to 61.
		case 1:
			GameOver.show(game);
			break;
		case 2:{
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			// With no loop body, the value addAndStep returns is the loop's only advance; each
			// visited index goes to addAndStep together with lstColumnLeft, starting at 0 and
			// stopping once the index reaches Board.columns.
			for (int ii = 0; ii < Board.columns; ii = FileUtils.addAndStep(ii, lstColumnLeft, ii, 1)) {}
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			// The arguments are swapped by position: the filled lstColumnLeft lands in the
			// callee's lstColumnRight slot, so on every column the tiles at smaller rows than a
			// gap move toward row 8 to close it.
			moveTilesRows(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, new ArrayList<Integer>());
			break;}
		case 3:{
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			// Same walk as level 2, but the filled list reaches moveTilesRows in its lstColumnLeft
			// slot, so on every column the tiles at larger rows than a gap move one row toward row
			// 0.
			for (int ii = 0; ii < Board.columns; ii = FileUtils.addAndStep(ii, lstColumnRight, ii, 1)) {}
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			moveTilesRows(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, new ArrayList<Integer>());
			break;}
		case 4:{
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			// Walks indices below 9, the row count fillBoard also uses, because moveTilesColumns
			// reads its lists as row indices. The filled list lands in the callee's lstColumnLeft
			// slot, so tiles to the left of a gap in its row shift one column toward it.
			for (int ii = 0; ii < 9; ii = FileUtils.addAndStep(ii, lstColumnRight, ii, 1)) {}
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			moveTilesColumns(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, new ArrayList<Integer>());
			break;}
		case 5:{
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			// Level 4 with the filled list in moveTilesColumns' lstColumnRight slot, so tiles to
			// the right of a gap shift one column toward column 0.
			for (int ii = 0; ii < 9; ii = FileUtils.addAndStep(ii, lstColumnLeft, ii, 1)) {}
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			moveTilesColumns(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, new ArrayList<Integer>());
			break;}
		// Splits the columns into two halves that close in opposite directions, holding the middle
		// column still when the column count is odd.
		case 6:{
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			int idx = 0;
			int limit = Board.columns / 2;
			while (idx < limit) {
				idx = FileUtils.addAndStep(idx, lstColumnRight, idx, 1);
			}

			// With no middle column for an even count, limit drops by one so the second walk stops
			// just above the first half. With a step of 1 and 16 columns: limit 8, the first walk
			// covers 0..7, limit becomes 7, the second runs 15 down to 8. With 15 columns: first
			// walk 0..6, limit stays 7, second walk 14 down to 8, and column 7 goes to
			// lstColumnNoMove.
			if (Board.columns % 2 != 1) limit--;
			idx = Board.columns - 1;
			while (idx > limit) {
				idx = FileUtils.addAndStep(idx, lstColumnLeft, idx, -1);
			}

			if (Board.columns % 2 == 1)
				lstColumnNoMove.add(limit);

			// The lower half, filled into lstColumnRight here, sits in the callee's lstColumnLeft
			// slot, so its tiles close toward row 0; the upper half closes toward row 8.
			moveTilesRows(curRow1, curCol1, curRow2, curCol2, lstColumnLeft,
					lstColumnRight, lstColumnNoMove);
			break;}
		// Same split as level 6 with the halves' lists exchanged and the two cells passed in
		// reverse order, so each half closes the opposite way.
		case 7:{
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			int idx = 0;
			int limit = Board.columns / 2;
			while (idx < limit) {
				idx = FileUtils.addAndStep(idx, lstColumnLeft, idx, 1);
			}

			if (Board.columns % 2 != 1) limit--;
			idx = Board.columns - 1;
			while (idx > limit) {
				idx = FileUtils.addAndStep(idx, lstColumnRight, idx, -1);
			}

			if (Board.columns % 2 == 1)
				lstColumnNoMove.add(limit);

			moveTilesRows(curRow2, curCol2, curRow1, curCol1, lstColumnLeft,
					lstColumnRight, lstColumnNoMove);
			break;}
		// Row version of the split, fixed to 9 rows rather than Board.columns: with a step of 1
		// the walks cover rows 0..3 and 8 down to 5, and row 4 is held still.
		case 8:{
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			int idx = 0;
			int limit = 4;
			while (idx < limit) {
				idx = FileUtils.addAndStep(idx, lstColumnRight, idx, 1);
			}

			idx = 8;
			limit = 4;
			while (idx > limit) {
				idx = FileUtils.addAndStep(idx, lstColumnLeft, idx, -1);
			}

			lstColumnNoMove.add(4);

			// Rows 0..3 reach the callee as lstColumnLeft, so their tiles left of a gap move
			// toward the last column; rows 5..8 go in the lstColumnRight slot and close toward
			// column 0.
			moveTilesColumns(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, lstColumnNoMove);
			break;}
		// Level 8 with the lists exchanged and the cells passed in reverse order; the three Log.i
		// calls only print the lists.
		case 9:{
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			int idx = 0;
			int limit = 4;
			while (idx < limit) {
				idx = FileUtils.addAndStep(idx, lstColumnLeft, idx, 1);
			}
			Log.i("Pikachu", "lstColumnLeft: " + lstColumnLeft);

			idx = 8;
			limit = 4;
			while (idx > limit) {
				idx = FileUtils.addAndStep(idx, lstColumnRight, idx, -1);
			}
			Log.i("Pikachu", "lstColumnRight: " + lstColumnRight);

			lstColumnNoMove.add(4);

			Log.i("Pikachu", "lstColumnNoMove: " + lstColumnNoMove);

			moveTilesColumns(curRow2, curCol2, curRow1, curCol1, lstColumnRight,
					lstColumnLeft, lstColumnNoMove);
			break;}
		// Even columns go to lstColumnRight and odd ones to lstColumnLeft, both in matching slots:
		// on odd columns tiles past a gap close toward row 0, on even columns toward row 8. For
		// example a gap at row 3 of column 4 makes the tiles at rows 0, 1 and 2 of that column
		// move to rows 1, 2 and 3.
		case 10:{
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			for (int ii = 0; ii < Board.columns; ii++) {
				if (ii % 2 == 0)
					lstColumnRight.add(ii);
				else
					lstColumnLeft.add(ii);
			}

			moveTilesRows(curRow1, curCol1, curRow2, curCol2, lstColumnLeft,
					lstColumnRight, lstColumnNoMove);
			break;}
		// Level 10 with the parity flipped: odd columns close toward row 8, even ones toward row
		// 0.
		case 11:{
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			for (int ii = 0; ii < Board.columns; ii++) {
				if (ii % 2 == 1)
					lstColumnRight.add(ii);
				else
					lstColumnLeft.add(ii);
			}

			moveTilesRows(curRow1, curCol1, curRow2, curCol2, lstColumnLeft,
					lstColumnRight, lstColumnNoMove);
			break;}
		// Parity by row for moveTilesColumns. The lists go in swapped slots, so even rows reach
		// the callee as lstColumnRight, closing toward column 0, and odd rows as lstColumnLeft,
		// closing toward the last column.
		case 12: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			for (int ii = 0; ii < 9; ii++) {
				if (ii % 2 == 0)
					lstColumnLeft.add(ii);
				else
					lstColumnRight.add(ii);
			}

			moveTilesColumns(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, lstColumnNoMove);
			break;}
		// Level 12 with the parity flipped: odd rows close toward column 0, even rows toward the
		// last column.
		case 13: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			for (int ii = 0; ii < 9; ii++) {
				if (ii % 2 == 1)
					lstColumnLeft.add(ii);
				else
					lstColumnRight.add(ii);
			}
			moveTilesColumns(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, lstColumnNoMove);
			break;}
		// Columns in pairs: 0-1, 4-5, 8-9 and 12-13 close toward row 0, while 2-3, 6-7, 10-11 and
		// 14-15 close toward row 8. The fixed indices stop at 15.
		case 14: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(0);
			lstColumnLeft.add(1);
			lstColumnLeft.add(4);
			lstColumnLeft.add(5);
			lstColumnLeft.add(8);
			lstColumnLeft.add(9);
			lstColumnLeft.add(12);
			lstColumnLeft.add(13);

			lstColumnRight.add(2);
			lstColumnRight.add(3);
			lstColumnRight.add(6);
			lstColumnRight.add(7);
			lstColumnRight.add(10);
			lstColumnRight.add(11);
			lstColumnRight.add(14);
			lstColumnRight.add(15);
			moveTilesRows(curRow1, curCol1, curRow2, curCol2, lstColumnLeft,
					lstColumnRight, lstColumnNoMove);
			break;}
		// Level 14 with the pairs' directions exchanged and the two cells passed in reverse order.
		case 15: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnRight.add(0);
			lstColumnRight.add(1);
			lstColumnRight.add(4);
			lstColumnRight.add(5);
			lstColumnRight.add(8);
			lstColumnRight.add(9);
			lstColumnRight.add(12);
			lstColumnRight.add(13);

			lstColumnLeft.add(2);
			lstColumnLeft.add(3);
			lstColumnLeft.add(6);
			lstColumnLeft.add(7);
			lstColumnLeft.add(10);
			lstColumnLeft.add(11);
			lstColumnLeft.add(14);
			lstColumnLeft.add(15);
			moveTilesRows(curRow2, curCol2, curRow1, curCol1, lstColumnLeft,
					lstColumnRight, lstColumnNoMove);

			break;}
		// The swapped slots put rows 0-1 and 5-6 in the callee's lstColumnRight, closing toward
		// column 0, and rows 2-3 and 7-8 in its lstColumnLeft, closing toward the last column; row
		// 4 is held still.
		case 16: { 
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(0);
			lstColumnLeft.add(1);
			lstColumnLeft.add(5);
			lstColumnLeft.add(6);

			lstColumnRight.add(2);
			lstColumnRight.add(3);
			lstColumnRight.add(7);
			lstColumnRight.add(8);

			lstColumnNoMove.add(4);

			moveTilesColumns(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, lstColumnNoMove);
			break;}
		// Level 16 with the row pairs exchanged and the two cells passed in reverse order.
		case 17: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnRight.add(0);
			lstColumnRight.add(1);
			lstColumnRight.add(5);
			lstColumnRight.add(6);

			lstColumnLeft.add(2);
			lstColumnLeft.add(3);
			lstColumnLeft.add(7);
			lstColumnLeft.add(8);

			lstColumnNoMove.add(4);

			moveTilesColumns(curRow2, curCol2, curRow1, curCol1, lstColumnRight,
					lstColumnLeft, lstColumnNoMove);
			break;}
		// Blocks of four columns: 0-3 and 8-11 close toward row 0, 4-7 and 12-15 toward row 8; no
		// column is held still.
		case 18: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(0);
			lstColumnLeft.add(1);
			lstColumnLeft.add(2);
			lstColumnLeft.add(3);

			lstColumnLeft.add(8);
			lstColumnLeft.add(9);
			lstColumnLeft.add(10);
			lstColumnLeft.add(11);

			lstColumnRight.add(4);
			lstColumnRight.add(5);
			lstColumnRight.add(6);
			lstColumnRight.add(7);

			lstColumnRight.add(12);
			lstColumnRight.add(13);
			lstColumnRight.add(14);
			lstColumnRight.add(15);

			moveTilesRows(curRow1, curCol1, curRow2, curCol2, lstColumnLeft,
					lstColumnRight, lstColumnNoMove);
			break;}
		// Level 18 with the blocks' directions exchanged.
		case 19: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnRight.add(0);
			lstColumnRight.add(1);
			lstColumnRight.add(2);
			lstColumnRight.add(3);

			lstColumnRight.add(8);
			lstColumnRight.add(9);
			lstColumnRight.add(10);
			lstColumnRight.add(11);

			lstColumnLeft.add(4);
			lstColumnLeft.add(5);
			lstColumnLeft.add(6);
			lstColumnLeft.add(7);

			lstColumnLeft.add(12);
			lstColumnLeft.add(13);
			lstColumnLeft.add(14);
			lstColumnLeft.add(15);
			moveTilesRows(curRow1, curCol1, curRow2, curCol2, lstColumnLeft,
					lstColumnRight, lstColumnNoMove);
			break;}
		// Rows 0-2 and 6-8 land in the callee's lstColumnRight slot and close toward column 0,
		// rows 3-5 close toward the last column; no row is held still and the cells are passed in
		// reverse order.
		case 20: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(0);
			lstColumnLeft.add(1);
			lstColumnLeft.add(2);

			lstColumnLeft.add(6);
			lstColumnLeft.add(7);

			lstColumnLeft.add(8);

			lstColumnRight.add(3);
			lstColumnRight.add(4);
			lstColumnRight.add(5);
			moveTilesColumns(curRow2, curCol2, curRow1, curCol1, lstColumnRight,
					lstColumnLeft, lstColumnNoMove);
			break;}
		// Level 20 mirrored: rows 0-2 and 6-8 close toward the last column and rows 3-5 toward
		// column 0.
		case 21: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnRight.add(0);
			lstColumnRight.add(1);
			lstColumnRight.add(2);

			lstColumnRight.add(6);
			lstColumnRight.add(7);

			lstColumnRight.add(8);

			lstColumnLeft.add(3);
			lstColumnLeft.add(4);
			lstColumnLeft.add(5);

			moveTilesColumns(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, lstColumnNoMove);
			break;}
		// Here the lists hold rows, but moveTilesInRowBounds shifts tiles along the gap's column
		// and only inside the gap's half: rows 0..3 form one half and 5..8 the other, split by the
		// fixed row 4 passed as both bounds.
		case 22: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(0);
			lstColumnLeft.add(1);
			lstColumnLeft.add(2);
			lstColumnLeft.add(3);
			lstColumnNoMove.add(4);

			lstColumnRight.add(5);
			lstColumnRight.add(6);
			lstColumnRight.add(7);
			lstColumnRight.add(8);

			// Example with gaps at rows 1 and 7: row 1 is in lstColumnLeft and below 4, so the
			// tiles at rows 2 and 3 of its column move to 1 and 2 while row 4 and beyond stay; row
			// 7 is in lstColumnRight and not below 4, so rows 5 and 6 move to 6 and 7. Each half
			// packs toward its outer edge.
			moveTilesInRowBounds(curRow1, curCol1, curRow2, curCol2,
					lstColumnLeft, lstColumnRight, lstColumnNoMove, 4, 4);
			break;}
		// Level 22 with the halves' lists exchanged: a gap at row 2 widens the lower bound to -1
		// so rows 0 and 1 move to 1 and 2, a gap at row 6 widens the upper bound to 9 so rows 7
		// and 8 move to 6 and 7; both halves pack toward the middle.
		case 23: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnRight.add(0);
			lstColumnRight.add(1);
			lstColumnRight.add(2);
			lstColumnRight.add(3);
			lstColumnNoMove.add(4);

			lstColumnLeft.add(5);
			lstColumnLeft.add(6);
			lstColumnLeft.add(7);
			lstColumnLeft.add(8);

			moveTilesInRowBounds(curRow1, curCol1, curRow2, curCol2,
					lstColumnLeft, lstColumnRight, lstColumnNoMove, 4, 4);
			break;}
		// moveTilesInColumnBounds treats the lists as columns and shifts along the gap's row
		// inside its block, with 7 and 8 as inclusive block edges. Columns 0..7 go in
		// lstColumnRight and 8..15 in lstColumnLeft.
		case 24: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnRight.add(0);
			lstColumnRight.add(1);
			lstColumnRight.add(2);
			lstColumnRight.add(3);
			lstColumnRight.add(4);
			lstColumnRight.add(5);
			lstColumnRight.add(6);
			lstColumnRight.add(7);

			lstColumnLeft.add(8);
			lstColumnLeft.add(9);
			lstColumnLeft.add(10);
			lstColumnLeft.add(11);
			lstColumnLeft.add(12);
			lstColumnLeft.add(13);
			lstColumnLeft.add(14);
			lstColumnLeft.add(15);

			// Example with gaps at columns 3 and 10: column 3 is not above 7, so the lower bound
			// widens to 0 and columns 0..2 of its row move to 1..3; column 10 is at least 8, so
			// the upper bound widens to Board.columns - 1 and columns from 11 onward move one step
			// toward 10. Both blocks pack toward the middle.
			moveTilesInColumnBounds(curRow1, curCol1, curRow2, curCol2,
					lstColumnLeft, lstColumnRight, lstColumnNoMove, 7, 8);

			break;}
		// Level 24 with the blocks' lists exchanged, so each block packs toward its outer edge:
		// column 0 for the first block and the last column for the second.
		case 25: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(0);
			lstColumnLeft.add(1);
			lstColumnLeft.add(2);
			lstColumnLeft.add(3);
			lstColumnLeft.add(4);
			lstColumnLeft.add(5);
			lstColumnLeft.add(6);
			lstColumnLeft.add(7);

			lstColumnRight.add(8);
			lstColumnRight.add(9);
			lstColumnRight.add(10);
			lstColumnRight.add(11);
			lstColumnRight.add(12);
			lstColumnRight.add(13);
			lstColumnRight.add(14);
			lstColumnRight.add(15);

			moveTilesInColumnBounds(curRow1, curCol1, curRow2, curCol2,
					lstColumnLeft, lstColumnRight, lstColumnNoMove, 7, 8);

			break;}
		// Every row but 4 is in lstColumnLeft, so each half packs toward its lower-numbered edge:
		// row 0 for rows 0..3 and row 5 for rows 5..8.
		case 26: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(0);
			lstColumnLeft.add(1);
			lstColumnLeft.add(2);
			lstColumnLeft.add(3);
			lstColumnNoMove.add(4);
			lstColumnLeft.add(5);
			lstColumnLeft.add(6);
			lstColumnLeft.add(7);
			lstColumnLeft.add(8);

			moveTilesInRowBounds(curRow1, curCol1, curRow2, curCol2,
					lstColumnLeft, lstColumnRight, lstColumnNoMove, 4, 4);
			break;}
		// Every row but 4 is in lstColumnRight, so each half packs toward its higher-numbered
		// edge: row 3 for the first half and row 8 for the second.
		case 27: {
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			List<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnRight.add(0);
			lstColumnRight.add(1);
			lstColumnRight.add(2);
			lstColumnRight.add(3);
			lstColumnNoMove.add(4);
			lstColumnRight.add(5);
			lstColumnRight.add(6);
			lstColumnRight.add(7);
			lstColumnRight.add(8);

			moveTilesInRowBounds(curRow1, curCol1, curRow2, curCol2,
					lstColumnLeft, lstColumnRight, lstColumnNoMove, 4, 4);

			break;}
		// All columns 0..15 are in lstColumnRight: a gap at column 3 moves columns 0..2 up by one,
		// a gap at column 10 moves columns 8 and 9, so each block packs toward column 7 or the
		// last column.
		case 28: {
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnRight.add(0);
			lstColumnRight.add(1);
			lstColumnRight.add(2);
			lstColumnRight.add(3);
			lstColumnRight.add(4);
			lstColumnRight.add(5);
			lstColumnRight.add(6);
			lstColumnRight.add(7);
			lstColumnRight.add(8);
			lstColumnRight.add(9);
			lstColumnRight.add(10);
			lstColumnRight.add(11);
			lstColumnRight.add(12);
			lstColumnRight.add(13);
			lstColumnRight.add(14);
			lstColumnRight.add(15);

			moveTilesInColumnBounds(curRow1, curCol1, curRow2, curCol2,
					lstColumnLeft, lstColumnRight, lstColumnNoMove, 7, 8);
			break;}
		// All columns are in lstColumnLeft: each block packs toward its first column, 0 or 8.
		case 29: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(0);
			lstColumnLeft.add(1);
			lstColumnLeft.add(2);
			lstColumnLeft.add(3);
			lstColumnLeft.add(4);
			lstColumnLeft.add(5);
			lstColumnLeft.add(6);
			lstColumnLeft.add(7);
			lstColumnLeft.add(8);
			lstColumnLeft.add(9);
			lstColumnLeft.add(10);
			lstColumnLeft.add(11);
			lstColumnLeft.add(12);
			lstColumnLeft.add(13);
			lstColumnLeft.add(14);
			lstColumnLeft.add(15);
			moveTilesInColumnBounds(curRow1, curCol1, curRow2, curCol2,
					lstColumnLeft, lstColumnRight, lstColumnNoMove, 7, 8);
			break;}
		case 30: {
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			// Anti-diagonal keys row + column run from 0 to 8 + Board.columns - 1, which is this
			// walk's bound. The filled list takes the callee's lstColumnLeft slot, so tiles at
			// smaller rows than a gap on its anti-diagonal move to row + 1, column - 1.
			for (int ii = 0; ii < Board.columns + 9
					- 1; ii = FileUtils.addAndStep(ii, lstColumnRight, ii, 1)) {}
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2,
					lstColumnRight, lstColumnLeft, new ArrayList<Integer>());
			break;}
		case 31: {
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			// Same keys in the callee's lstColumnRight slot, so tiles at larger rows than a gap
			// move to row - 1, column + 1.
			for (int ii = 0; ii < Board.columns + 9
					- 1; ii = FileUtils.addAndStep(ii, lstColumnLeft, ii, 1)) {}
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2,
					lstColumnRight, lstColumnLeft, new ArrayList<Integer>());
			break;}
		case 32: {
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			// Diagonal keys row - column range from -(Board.columns - 1) to 8. The pre-increment
			// skips -Board.columns itself: with 16 columns the loop adds -15 through 8, which is
			// 24 keys.
			int ii = -Board.columns;
			while (++ii < 9)
				lstColumnRight.add(ii);
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();
			// The list goes in moveTilesDiagonal's lstColumnLeft slot, so tiles at smaller columns
			// than a gap on its diagonal move to row + 1, column + 1.
			moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2,
					lstColumnRight, lstColumnNoMove, new ArrayList<Integer>());
			break;}
		case 33: {
			ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
			// Walks keys from 0 while below 9 into the callee's lstColumnRight slot, so on those
			// diagonals tiles at larger columns than a gap move to row - 1, column - 1.
			for (int ii = 0; ii < 9; ii = FileUtils.addAndStep(ii, lstColumnLeft, ii, 1)) {}
			ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
			moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, new ArrayList<Integer>());
			break;}
		// Anti-diagonal keys 0..11 and 12..23. With the swapped slots, 12..23 act as the callee's
		// lstColumnLeft, where tiles at smaller rows move to row + 1, column - 1, and 0..11 as its
		// lstColumnRight, where tiles at larger rows move the other way.
		case 34: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(0);
			lstColumnLeft.add(1);
			lstColumnLeft.add(2);
			lstColumnLeft.add(3);
			lstColumnLeft.add(4);
			lstColumnLeft.add(5);
			lstColumnLeft.add(6);
			lstColumnLeft.add(7);
			lstColumnLeft.add(8);
			lstColumnLeft.add(9);
			lstColumnLeft.add(10);
			lstColumnLeft.add(11);

			lstColumnRight.add(12);
			lstColumnRight.add(13);
			lstColumnRight.add(14);
			lstColumnRight.add(15);
			lstColumnRight.add(16);
			lstColumnRight.add(17);
			lstColumnRight.add(18);
			lstColumnRight.add(19);
			lstColumnRight.add(20);
			lstColumnRight.add(21);
			lstColumnRight.add(22);
			lstColumnRight.add(23);

			moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2,
					lstColumnRight, lstColumnLeft, lstColumnNoMove);
			break;}
		// Level 34 with the two key ranges exchanged.
		case 35: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnRight.add(0);
			lstColumnRight.add(1);
			lstColumnRight.add(2);
			lstColumnRight.add(3);
			lstColumnRight.add(4);
			lstColumnRight.add(5);
			lstColumnRight.add(6);
			lstColumnRight.add(7);
			lstColumnRight.add(8);
			lstColumnRight.add(9);
			lstColumnRight.add(10);
			lstColumnRight.add(11);

			lstColumnLeft.add(12);
			lstColumnLeft.add(13);
			lstColumnLeft.add(14);
			lstColumnLeft.add(15);
			lstColumnLeft.add(16);
			lstColumnLeft.add(17);
			lstColumnLeft.add(18);
			lstColumnLeft.add(19);
			lstColumnLeft.add(20);
			lstColumnLeft.add(21);
			lstColumnLeft.add(22);
			lstColumnLeft.add(23);

			moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2,
					lstColumnRight, lstColumnLeft, lstColumnNoMove);
			break;}
		// Diagonal keys 8 down to -3 in one list and -4 to -15 in the other. Listing order does
		// not matter because the mover only calls contains; the swapped slots make -4..-15 the
		// callee's lstColumnLeft.
		case 36: {
			List<Integer> lstColumnLeft = new ArrayList<Integer>();
			List<Integer> lstColumnRight = new ArrayList<Integer>();
			ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

			lstColumnLeft.add(8);
			lstColumnLeft.add(7);
			lstColumnLeft.add(6);
			lstColumnLeft.add(5);
			lstColumnLeft.add(4);
			lstColumnLeft.add(3);
			lstColumnLeft.add(2);
			lstColumnLeft.add(1);
			lstColumnLeft.add(0);
			lstColumnLeft.add(-1);
			lstColumnLeft.add(-2);
			lstColumnLeft.add(-3);

			lstColumnRight.add(-4);
			lstColumnRight.add(-5);
			lstColumnRight.add(-6);
			lstColumnRight.add(-7);
			lstColumnRight.add(-8);
			lstColumnRight.add(-9);
			lstColumnRight.add(-10);
			lstColumnRight.add(-11);
			lstColumnRight.add(-12);
			lstColumnRight.add(-13);
			lstColumnRight.add(-14);
			lstColumnRight.add(-15);
			moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
					lstColumnLeft, lstColumnNoMove);
			break;}
		// Levels 37 to 61 move the list building into private layout methods; each one builds
		// three lists and calls either moveTilesDiagonal or moveTilesAntiDiagonal.
		case 37: {
			layoutBorder(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 38: {
			layoutColumnParity(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		
		case 39: {
			layoutParity(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 40: {
			layoutLeftSpread(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 41: {
			layoutRightBlock(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 42: {
			layoutRightSpread(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 43: {
			layoutRightSpreadMirror(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 44: {
			layoutLeftSpreadMirror(curRow1, curCol1, curRow2, curCol2);
			break;
		}

		case 45: {
			layoutRightMirrorB(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 46: {
			layoutLeftBlock(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 47: {
			layoutLeftBlockMirror(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 48: {
			layoutTopBlock(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 49: {
			layoutTopBlockMirror(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 50: {
			layoutBottomBlock(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 51: {
			layoutBottomBlockMirror(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 52: {
			layoutCornerA(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 53: {
			layoutCornerB(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 54: {
			layoutSplitA(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 55: {
			layoutSplitB(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 56: {
			layoutEdgeA(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 57: {
			layoutEdgeB(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 58: {
			layoutSequentialUp(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 59: {
			layoutSequentialDown(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 60: {
			layoutReverseUp(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		case 61: {
			layoutReverseDown(curRow1, curCol1, curRow2, curCol2);
			break;
		}
		default:
			GameOver.show(game);
			break;
		}
	}

	/**
	 * Diagonal layout whose fillList call names every row - column key from 8 to -15 once, even
	 * keys next to lstColumnLeft and odd keys next to lstColumnRight; lstColumnNoMove stays empty.
	 * The lists then go in swapped slots, lstColumnRight first.
	 */
	private void layoutLeftSpread(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnLeft, 6, 4, 2, 0, -2, -4, -6, -8, -10, -12,
				-14, 7, lstColumnRight, 5, 3, 1, -1, -3, -5, -7, -9, -11, -13,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Anti-diagonal layout whose fillList call names every row + column key from 0 to 23 once,
	 * which is the full range when Board.columns is 16; keys come in pairs 0-1, 4-5 and so on next
	 * to lstColumnLeft and 2-3, 6-7 next to lstColumnRight.
	 */
	private void layoutRightSpread(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnLeft, 1, 4, 5, 8, 9, 12, 13, 16, 17, 20, 21,
				2, lstColumnRight, 3, 6, 7, 10, 11, 14, 15, 18, 19, 22,
				23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutRightSpread with the two lists exchanged in the fillList call, so each key group gets
	 * the opposite direction.
	 */
	private void layoutRightSpreadMirror(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnRight, 1, 4, 5, 8, 9, 12, 13, 16, 17, 20, 21,
				2, lstColumnLeft, 3, 6, 7, 10, 11, 14, 15, 18, 19, 22,
				23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Diagonal keys listed in pairs: 8, 7, 4, 3, 0, -1 and so on next to lstColumnLeft, and 6, 5,
	 * 2, 1, -2, -3 and so on next to lstColumnRight.
	 */
	private void layoutLeftSpreadMirror(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnLeft, 7, 4, 3, 0, -1, -4, -5, -8, -9, -12, -13,
				6, lstColumnRight, 5, 2, 1, -2, -3, -6, -7, -10, -11, -14,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutLeftSpreadMirror with the two lists exchanged in the fillList call.
	 */
	private void layoutRightMirrorB(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnRight, 7, 4, 3, 0, -1, -4, -5, -8, -9, -12, -13,
				6, lstColumnLeft, 5, 2, 1, -2, -3, -6, -7, -10, -11, -14,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Anti-diagonal keys in runs of three: 0-2, 6-8, 12-14 and 18-20 next to lstColumnLeft, and
	 * 3-5, 9-11, 15-17 and 21-23 next to lstColumnRight.
	 */
	private void layoutLeftBlock(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnLeft, 1, 2, 6, 7, 8, 12, 13, 14, 18, 19, 20,
				3, lstColumnRight, 4, 5, 9, 10, 11, 15, 16, 17, 21, 22, 23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutLeftBlock with the two lists exchanged.
	 */
	private void layoutLeftBlockMirror(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnRight, 1, 2, 6, 7, 8, 12, 13, 14, 18, 19, 20,
				3, lstColumnLeft, 4, 5, 9, 10, 11, 15, 16, 17, 21, 22, 23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Diagonal keys in runs of three: 8-6, 2-0, -4 to -6 and -10 to -12 next to lstColumnLeft,
	 * with the runs between them next to lstColumnRight.
	 */
	private void layoutTopBlock(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnLeft, 7, 6, 2, 1, 0, -4, -5, -6, -10, -11, -12,
				5, lstColumnRight, 4, 3, -1, -2, -3, -7, -8, -9, -13, -14,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutTopBlock with the two lists exchanged.
	 */
	private void layoutTopBlockMirror(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnRight, 7, 6, 2, 1, 0, -4, -5, -6, -10, -11, -12,
				5, lstColumnLeft, 4, 3, -1, -2, -3, -7, -8, -9, -13, -14,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Anti-diagonal keys in runs of four: 0-3, 8-11 and 16-19 next to lstColumnLeft, and 4-7,
	 * 12-15 and 20-23 next to lstColumnRight.
	 */
	private void layoutBottomBlock(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnLeft, 1, 2, 3, 8, 9, 10, 11, 16, 17, 18, 19,
				4, lstColumnRight, 5, 6, 7, 12, 13, 14, 15, 20, 21, 22, 23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutBottomBlock with the two lists exchanged.
	 */
	private void layoutBottomBlockMirror(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnRight, 1, 2, 3, 8, 9, 10, 11, 16, 17, 18, 19,
				4, lstColumnLeft, 5, 6, 7, 12, 13, 14, 15, 20, 21, 22, 23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Diagonal keys in runs of four: 8-5, 0 to -3 and -8 to -11 next to lstColumnLeft, and 4-1, -4
	 * to -7 and -12 to -15 next to lstColumnRight.
	 */
	private void layoutCornerA(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnLeft, 7, 6, 5, 0, -1, -2, -3, -8, -9, -10, -11,
				4, lstColumnRight, 3, 2, 1, -4, -5, -6, -7, -12, -13, -14,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutCornerA with the two lists exchanged.
	 */
	private void layoutCornerB(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnRight, 7, 6, 5, 0, -1, -2, -3, -8, -9, -10, -11,
				4, lstColumnLeft, 3, 2, 1, -4, -5, -6, -7, -12, -13, -14,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Anti-diagonal keys in runs of six: 0-5 and 12-17 next to lstColumnLeft, 6-11 and 18-23 next
	 * to lstColumnRight.
	 */
	private void layoutSplitA(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnLeft, 1, 2, 3, 4, 5, 12, 13, 14, 15, 16, 17,
				6, lstColumnRight, 7, 8, 9, 10, 11, 18, 19, 20, 21, 22, 23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutSplitA with the two lists exchanged.
	 */
	private void layoutSplitB(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnRight, 1, 2, 3, 4, 5, 12, 13, 14, 15, 16, 17,
				6, lstColumnLeft, 7, 8, 9, 10, 11, 18, 19, 20, 21, 22, 23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Diagonal keys in runs of six: 8-3 and -4 to -9 next to lstColumnLeft, 2 to -3 and -10 to -15
	 * next to lstColumnRight.
	 */
	private void layoutEdgeA(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnLeft, 7, 6, 5, 4, 3, -4, -5, -6, -7, -8, -9,
				2, lstColumnRight, 1, 0, -1, -2, -3, -10, -11, -12, -13, -14,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutEdgeA with the two lists exchanged.
	 */
	private void layoutEdgeB(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnRight, 7, 6, 5, 4, 3, -4, -5, -6, -7, -8, -9,
				2, lstColumnLeft, 1, 0, -1, -2, -3, -10, -11, -12, -13, -14,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Anti-diagonal keys 0-7 and 16-23 go in lstColumnLeft and 8-15 in lstColumnRight, then in
	 * swapped slots. On 8-15, tiles at smaller rows than a gap move to row + 1, column - 1; on the
	 * others, tiles at larger rows move to row - 1, column + 1.
	 */
	private void layoutSequentialUp(int curRow1, int curCol1, int curRow2, int curCol2) {
		List<Integer> lstColumnLeft = new ArrayList<Integer>();
		List<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		lstColumnLeft.add(0);
		lstColumnLeft.add(1);
		lstColumnLeft.add(2);
		lstColumnLeft.add(3);
		lstColumnLeft.add(4);
		lstColumnLeft.add(5);
		lstColumnLeft.add(6);
		lstColumnLeft.add(7);

		lstColumnRight.add(8);
		lstColumnRight.add(9);
		lstColumnRight.add(10);
		lstColumnRight.add(11);
		lstColumnRight.add(12);
		lstColumnRight.add(13);
		lstColumnRight.add(14);
		lstColumnRight.add(15);

		lstColumnLeft.add(16);
		lstColumnLeft.add(17);
		lstColumnLeft.add(18);
		lstColumnLeft.add(19);
		lstColumnLeft.add(20);
		lstColumnLeft.add(21);
		lstColumnLeft.add(22);
		lstColumnLeft.add(23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutSequentialUp with the directions of the key ranges exchanged.
	 */
	private void layoutSequentialDown(int curRow1, int curCol1, int curRow2, int curCol2) {
		List<Integer> lstColumnLeft = new ArrayList<Integer>();
		List<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		lstColumnRight.add(0);
		lstColumnRight.add(1);
		lstColumnRight.add(2);
		lstColumnRight.add(3);
		lstColumnRight.add(4);
		lstColumnRight.add(5);
		lstColumnRight.add(6);
		lstColumnRight.add(7);

		lstColumnLeft.add(8);
		lstColumnLeft.add(9);
		lstColumnLeft.add(10);
		lstColumnLeft.add(11);
		lstColumnLeft.add(12);
		lstColumnLeft.add(13);
		lstColumnLeft.add(14);
		lstColumnLeft.add(15);

		lstColumnRight.add(16);
		lstColumnRight.add(17);
		lstColumnRight.add(18);
		lstColumnRight.add(19);
		lstColumnRight.add(20);
		lstColumnRight.add(21);
		lstColumnRight.add(22);
		lstColumnRight.add(23);

		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Diagonal keys 8..1 and -8..-15 go in lstColumnLeft and 0..-7 in lstColumnRight, passed in
	 * swapped slots. On 0..-7, tiles at smaller columns than a gap move to row + 1, column + 1; on
	 * the rest, tiles at larger columns move to row - 1, column - 1.
	 */
	private void layoutReverseUp(int curRow1, int curCol1, int curRow2, int curCol2) {
		List<Integer> lstColumnLeft = new ArrayList<Integer>();
		List<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		lstColumnLeft.add(8);
		lstColumnLeft.add(7);
		lstColumnLeft.add(6);
		lstColumnLeft.add(5);
		lstColumnLeft.add(4);
		lstColumnLeft.add(3);
		lstColumnLeft.add(2);
		lstColumnLeft.add(1);

		lstColumnRight.add(0);
		lstColumnRight.add(-1);
		lstColumnRight.add(-2);
		lstColumnRight.add(-3);
		lstColumnRight.add(-4);
		lstColumnRight.add(-5);
		lstColumnRight.add(-6);
		lstColumnRight.add(-7);

		lstColumnLeft.add(-8);
		lstColumnLeft.add(-9);
		lstColumnLeft.add(-10);
		lstColumnLeft.add(-11);
		lstColumnLeft.add(-12);
		lstColumnLeft.add(-13);
		lstColumnLeft.add(-14);
		lstColumnLeft.add(-15);
		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutReverseUp with the directions of the key ranges exchanged.
	 */
	private void layoutReverseDown(int curRow1, int curCol1, int curRow2, int curCol2) {
		List<Integer> lstColumnLeft = new ArrayList<Integer>();
		List<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		lstColumnRight.add(8);
		lstColumnRight.add(7);
		lstColumnRight.add(6);
		lstColumnRight.add(5);
		lstColumnRight.add(4);
		lstColumnRight.add(3);
		lstColumnRight.add(2);
		lstColumnRight.add(1);

		lstColumnLeft.add(0);
		lstColumnLeft.add(-1);
		lstColumnLeft.add(-2);
		lstColumnLeft.add(-3);
		lstColumnLeft.add(-4);
		lstColumnLeft.add(-5);
		lstColumnLeft.add(-6);
		lstColumnLeft.add(-7);

		lstColumnRight.add(-8);
		lstColumnRight.add(-9);
		lstColumnRight.add(-10);
		lstColumnRight.add(-11);
		lstColumnRight.add(-12);
		lstColumnRight.add(-13);
		lstColumnRight.add(-14);
		lstColumnRight.add(-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Anti-diagonal keys by parity: even sums 0..22 next to lstColumnRight, odd sums 1..23 next to
	 * lstColumnLeft.
	 */
	private void layoutParity(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnRight, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22,
				1, lstColumnLeft, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21,
				23);
		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Diagonal keys by parity, even keys 8 to -14 next to lstColumnRight and odd keys 7 to -15
	 * next to lstColumnLeft; layoutLeftSpread makes the same call with the two lists exchanged.
	 */
	private void layoutRightBlock(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnRight, 6, 4, 2, 0, -2, -4, -6, -8, -10, -12,
				-14, 7, lstColumnLeft, 5, 3, 1, -1, -3, -5, -7, -9, -11, -13,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * layoutParity with the two lists exchanged.
	 */
	private void layoutColumnParity(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(0, lstColumnLeft, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22,
				1, lstColumnRight, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21,
				23);
		moveTilesAntiDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Shifts tiles along columns. In lstColumnLeft, tiles at larger rows than the gap move toward
	 * row 0; in lstColumnRight, tiles at smaller rows move toward row 8; lstColumnNoMove columns
	 * stay. Gap 1 is (curRow1, curCol1) and gap 2 is (curRow2, curCol2); map1 and map2 hold each
	 * gap's tiles keyed by row, map1Move and map2Move their row offsets.
	 */
	private void moveTilesRows(int curRow1, int curCol1, int curRow2, int curCol2,
			List<Integer> lstColumnLeft, List<Integer> lstColumnRight,
			List<Integer> lstColumnNoMove) {
		HashMap<Integer, GameLayer> map1 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, GameLayer> map2 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, Integer> map1Move = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> map2Move = new HashMap<Integer, Integer>();
		// -1000 marks that gap's column as not moving; otherwise the sign tells the final loop
		// which end of the column to start from.
		int os2 = -1000;
		int os1 = -1000;
		// Gap 1's column is held still, so only gap 2's column can shift; if that column is in
		// neither list, the maps stay empty and GameOver.show follows at the end.
		if (lstColumnNoMove.contains(curCol1)) {
			if (lstColumnLeft.contains(curCol2)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.column == curCol2 && block.row > curRow2) {
						map2Move.put(block.row, -1);
						map2.put(block.row, block);
					}
				}
				os2 = -1;
			} else if (lstColumnRight.contains(curCol2)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.column == curCol2 && block.row < curRow2) {
						map2Move.put(block.row, 1);
						map2.put(block.row, block);
					}
				}
				os2 = 1;
			}
		} else if (!lstColumnNoMove.contains(curCol2)) {
			// Both columns move. When both gaps share a column, tiles past both gaps have to
			// travel two cells, so maxCount becomes 2.
			int maxCount = 1;
			if (curCol1 == curCol2)
				maxCount = 2;

			if (lstColumnRight.contains(curCol1)
					&& lstColumnLeft.contains(curCol2)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if (block.column == curCol1 && block.row < curRow1) {
						map1Move.put(block.row, 1);
						map1.put(block.row, block);
					}

					if (block.column == curCol2 && block.row > curRow2) {
						map2Move.put(block.row, -1);
						map2.put(block.row, block);
					}
				}
				os2 = -1;
				os1 = 1;
			} else if (lstColumnLeft.contains(curCol1)
					&& lstColumnRight.contains(curCol2)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if (block.column == curCol1 && block.row > curRow1) {
						map1Move.put(block.row, -1);
						map1.put(block.row, block);
					}

					if (block.column == curCol2 && block.row < curRow2) {
						map2Move.put(block.row, 1);
						map2.put(block.row, block);
					}
				}
				os2 = 1;
				os1 = -1;
			} else if (lstColumnLeft.contains(curCol1)
					&& lstColumnLeft.contains(curCol2)) {

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					// Tiles sitting at either gap cell are skipped so they are never moved into
					// their own gap.
					if ((block.row == curRow1 && block.column == curCol1)
							|| (block.row == curRow2 && block.column == curCol2))
						continue;
					if (block.column == curCol1 && block.row > curRow1) {

						// Example with both gaps in one column at rows 2 and 5: the tiles at rows
						// 3 and 4 lie between the gaps and move by 1, to rows 2 and 3, while the
						// tile at row 6 moves by 2, to row 4. When gap 2 is the upper one, the
						// second branch below applies the same rule with the roles swapped.
						int os = maxCount;
						if (maxCount == 2 && block.row < curRow2)
							os = 1;
						map1Move.put(block.row, -os);
						map1.put(block.row, block);
						continue;
					}

					if (block.column == curCol2 && block.row > curRow2) {

						int os = maxCount;
						if (maxCount == 2 && block.row < curRow1)
							os = 1;
						map2Move.put(block.row, -os);
						map2.put(block.row, block);
					}
				}

				os2 = -1;
				os1 = -1;
			} else {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if ((block.row == curRow1 && block.column == curCol1)
							|| (block.row == curRow2 && block.column == curCol2))
						continue;
					if (block.column == curCol1 && block.row < curRow1) {
						// Mirror of the rule above: with gaps at rows 6 and 3 in one column, the
						// tiles at rows 4 and 5 move by 1 and rows 0 to 2 move by 2.
						int os = maxCount;
						if (maxCount == 2 && block.row > curRow2)
							os = 1;
						map1Move.put(block.row, os);
						map1.put(block.row, block);
						continue;
					}
					if (block.column == curCol2 && block.row < curRow2) {
						int os = maxCount;
						if (maxCount == 2 && block.row > curRow1)
							os = 1;
						map2Move.put(block.row, os);
						map2.put(block.row, block);
					}
				}
				os2 = 1;
				os1 = 1;
			}
		} else {
			if (lstColumnLeft.contains(curCol1)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.column == curCol1 && block.row > curRow1) {
						map1Move.put(block.row, -1);
						map1.put(block.row, block);
					}
				}
				os1 = -1;
			} else if (lstColumnRight.contains(curCol1)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.column == curCol1 && block.row < curRow1) {
						map1Move.put(block.row, 1);
						map1.put(block.row, block);
					}
				}
				os1 = 1;
			}
		}

		// The number of tiles about to move; onAnimationStep counts its calls against this value.
		targetCount = map1.size();
		targetCount += map2.size();
		doneCount = 0;

		// ii runs 8 down to 0. A positive offset reads key ii, largest row first; a negative one
		// reads 8 - ii, smallest row first. Moving row 3 to 4 before row 4 to 5 would set cell 4
		// to the first tile's id, then clear it when row 4's tile leaves, losing that id.
		for (int ii = 8; ii > -1; ii--) {
			if (os1 > -1000) {
				int ii2 = ii;
				if (os1 > 0)
					ii2 = ii;
				else
					ii2 = 8 - ii;
				GameLayer b = map1.get(ii2);
				if (b != null) {
					shiftTileRow(b, map1Move.get(ii2));
					
				}
			}
			if (os2 > -1000) {
				int ii2 = ii;
				if (os2 > 0)
					ii2 = ii;
				else
					ii2 = 8 - ii;
				GameLayer b = map2.get(ii2);
				if (b != null) {
					shiftTileRow(b, map2Move.get(ii2));
				}
			}
		}
		// No tile moved, so GameOver.show is called here directly instead of through
		// onAnimationStep's count.
		if (targetCount == 0)
			GameOver.show(game);
	}
	
	/**
	 * Starts a delayed move for every tile, either to one of eight points 100 pixels beyond the
	 * screen edges or back to its base position. pos picks the same target for all tiles; -1 picks
	 * one per tile at random.
	 */
	public void scatterTiles(int pos,int delay){
		for (int ii = 0; ii < tiles.size(); ii++) {
			GameLayer tile = tiles.get(ii);
			// Drawn for every tile even when pos overrides it; a pos outside 0..7 other than -1
			// reaches the default branch and sends every tile back to baseX, baseY.
			int pos1 = RandomUtil.randomInt(0, 7);
			if(pos != -1) 
				pos1 = pos;
			
			switch (pos1) {
			case 0: //left
				tile.moveToDelayed(-100, tile.baseY, delay);
				break;
			case 1: //right
				tile.moveToDelayed(GameConfig.screenWidth + 100, tile.baseY, delay);					
				break;
			case 2: //top
				tile.moveToDelayed(tile.baseX, -100, delay);								
				break;
			case 3: //bottom
				tile.moveToDelayed(tile.baseX, GameConfig.screenHeight + 100,delay);	
				break;
			case 4: //left top
				tile.moveToDelayed(-100, -100,delay);	
				break;
			case 5: //right top
				tile.moveToDelayed(GameConfig.screenWidth + 100, -100,delay);									
				break;
			case 6: //left bottom
				tile.moveToDelayed(-100, GameConfig.screenHeight + 100,delay);									
				break;
			case 7: //right bottom
				tile.moveToDelayed(GameConfig.screenWidth + 100, GameConfig.screenHeight + 100,delay);					
				break;
			default:
				tile.moveToDelayed(tile.baseX, tile.baseY,delay);
				break;
			}
		}
	}

	/**
	 * Row-wise counterpart of moveTilesRows: the lists hold row indices and tiles shift along the
	 * gap's row. A row in lstColumnLeft moves its tiles at smaller columns one column toward the
	 * gap; a row in lstColumnRight moves those at larger columns toward it. The maps are keyed by
	 * column.
	 */
	private void moveTilesColumns(int curRow1, int curCol1, int curRow2,
			int curCol2, List<Integer> lstColumnLeft,
			List<Integer> lstColumnRight, List<Integer> lstColumnNoMove) {
		HashMap<Integer, GameLayer> map1 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, GameLayer> map2 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, Integer> map1Move = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> map2Move = new HashMap<Integer, Integer>();
		int os2 = -1000;
		int os1 = -1000;
		// Gap 1's row is held still; only gap 2's row can shift.
		if (lstColumnNoMove.contains(curRow1)) {
			if (lstColumnRight.contains(curRow2)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.row == curRow2 && block.column > curCol2) {
						map2Move.put(block.column, -1);
						map2.put(block.column, block);
					}
				}
				os2 = -1;
			} else if (lstColumnLeft.contains(curRow2)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.row == curRow2 && block.column < curCol2) {
						map2Move.put(block.column, 1);
						map2.put(block.column, block);
					}
				}
				os2 = 1;
			}
		} else if (!lstColumnNoMove.contains(curRow2)) {
			// Both rows move; when both gaps lie in one row, tiles past both gaps travel two
			// columns.
			int maxCount = 1;
			if (curRow1 == curRow2)
				maxCount = 2;

			if (lstColumnLeft.contains(curRow1)
					&& lstColumnRight.contains(curRow2)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if (block.row == curRow1 && block.column < curCol1) {
						map1Move.put(block.column, 1);
						map1.put(block.column, block);
					}

					if (block.row == curRow2 && block.column > curCol2) {
						map2Move.put(block.column, -1);
						map2.put(block.column, block);
					}
				}
				os2 = -1;
				os1 = 1;
			} else if (lstColumnRight.contains(curRow1)
					&& lstColumnLeft.contains(curRow2)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if (block.row == curRow1 && block.column > curCol1) {
						map1Move.put(block.column, -1);
						map1.put(block.column, block);
					}

					if (block.row == curRow2 && block.column < curCol2) {
						map2Move.put(block.column, 1);
						map2.put(block.column, block);
					}
				}
				os2 = 1;
				os1 = -1;
			} else if (lstColumnRight.contains(curRow1)
					&& lstColumnRight.contains(curRow2)) {

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if ((block.row == curRow1 && block.column == curCol1)
							|| (block.row == curRow2 && block.column == curCol2))
						continue;
					if (block.row == curRow1 && block.column > curCol1) {

						// Example with both gaps in one row at columns 4 and 9: columns 5 to 8
						// move by 1, to columns 4 to 7, and column 10 onward moves by 2.
						int os = maxCount;

						if (maxCount == 2
								&& block.column < curCol2) {
							os = 1;
						}
						map1Move.put(block.column, -os);
						map1.put(block.column, block);
						continue;
					}

					if (block.row == curRow2 && block.column > curCol2) {

						int os = maxCount;
						if (maxCount == 2 && block.column < curCol1) {
							os = 1;
						}
						map2Move.put(block.column, -os);
						map2.put(block.column, block);
					}

				}

				os2 = -1;
				os1 = -1;
			} else {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if ((block.row == curRow1 && block.column == curCol1)
							|| (block.row == curRow2 && block.column == curCol2))
						continue;
					if (block.row == curRow1 && block.column < curCol1) {

						int os = maxCount;
						if (maxCount == 2 && block.column > curCol2) {

							os = 1;
						}
						map1Move.put(block.column, os);
						map1.put(block.column, block);
						continue;
					}
					if (block.row == curRow2 && block.column < curCol2) {

						int os = maxCount;
						if (maxCount == 2 && block.column > curCol1) {
							os = 1;
						}
						map2Move.put(block.column, os);
						map2.put(block.column, block);
					}
				}

				os2 = 1;
				os1 = 1;
			}
		} else {
			if (lstColumnRight.contains(curRow1)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.row == curRow1 && block.column > curCol1) {
						map1Move.put(block.column, -1);
						map1.put(block.column, block);
					}
				}
				os1 = -1;
			} else if (lstColumnLeft.contains(curRow1)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.row == curRow1 && block.column < curCol1) {
						map1Move.put(block.column, 1);
						map1.put(block.column, block);
					}
				}
				os1 = 1;
			}
		}
		// These log lines only print the collected maps; they do not affect the shift.
		Log.i("Pikachu", "map1: "+map1);
		Log.i("Pikachu", "map1Move: "+map1Move);
		Log.i("Pikachu", "map2: "+map2);
		Log.i("Pikachu", "map2Move: "+map2Move);
		targetCount = map1.size();
		targetCount += map2.size();
		doneCount = 0;

		// Columns are visited from Board.columns - 1 down. A positive offset moves the largest
		// column first; a negative one starts from column 0 through Board.columns - ii - 1, the
		// same ordering rule as in moveTilesRows.
		for (int ii = Board.columns - 1; ii > -1; ii--) {
			if (os1 > -1000) {
				int ii2 = ii;
				if (os1 > 0)
					ii2 = ii;
				else
					ii2 = Board.columns - ii - 1;
				GameLayer b = map1.get(ii2);
				if (b != null) {
					shiftTileColumn(b, map1Move.get(ii2));
				}
			}
			if (os2 > -1000) {
				int ii2 = ii;
				if (os2 > 0)
					ii2 = ii;
				else
					ii2 = Board.columns - ii - 1;
				GameLayer b = map2.get(ii2);
				if (b != null) {
					shiftTileColumn(b, map2Move.get(ii2));
				}
			}
		}
		if (targetCount == 0)
			GameOver.show(game);

	}
	
	/**
	 * Like moveTilesRows it shifts along the gap's column, but the lists hold rows and a shift
	 * stays inside the gap's half. In lstColumnLeft, tiles at larger rows move up to, not
	 * including, colMax, which widens to 9 when the gap lies past colMin. In lstColumnRight, tiles
	 * at smaller rows move down to colMin, which widens to -1 when the gap lies before colMax.
	 */
	private void moveTilesInRowBounds(int curRow1, int curCol1, int curRow2,
			int curCol2, List<Integer> lstColumnLeft,
			List<Integer> lstColumnRight, List<Integer> lstColumnNoMove,
			int colMax, int colMin) {
		HashMap<Integer, GameLayer> map1 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, GameLayer> map2 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, Integer> map1Move = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> map2Move = new HashMap<Integer, Integer>();
		int os2 = -1000;
		int os1 = -1000;
		// Gap 1's row is held still, so only gap 2's column segment can shift; the list checks use
		// the gap's row while the tile filter uses its column.
		if (lstColumnNoMove.contains(curRow1)) {
			if (lstColumnLeft.contains(curRow2)) {
				// Example with colMax = colMin = 4: a gap at row 6 lies past 4, so the bound
				// becomes 9 and rows 7 and 8 move to 6 and 7; a gap at row 1 keeps the bound 4, so
				// rows 2 and 3 move to 1 and 2 and row 4 onward stays.
				if (curRow2 > colMin)
					colMax = 9;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.column == curCol2 && block.row > curRow2
							&& block.row < colMax) {
						map2Move.put(block.row, -1);
						map2.put(block.row, block);
					}
				}
				os2 = -1;
			} else if (lstColumnRight.contains(curRow2)) {
				// Example: a gap at row 2 lies before 4, so the lower bound becomes -1 and rows 0
				// and 1 move to 1 and 2; a gap at row 7 keeps bound 4 and moves rows 5 and 6 only.
				if (curRow2 < colMax)
					colMin = -1;
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.column == curCol2 && block.row < curRow2
							&& block.row > colMin) {
						map2Move.put(block.row, 1);
						map2.put(block.row, block);
					}
				}
				os2 = 1;
			}
		} else if (!lstColumnNoMove.contains(curRow2)) {
			int maxCount = 1;
			// Two gaps in one column close together only inside one half.
			if (curCol1 == curCol2 && (curRow1 > colMin) == (curRow2 > colMin))
				maxCount = 2;

			if (lstColumnRight.contains(curRow1)
					&& lstColumnLeft.contains(curRow2)) {
				// max1 bounds gap 2, which moves tiles toward smaller rows, while colMin, widened
				// or not, bounds gap 1's segment.
				int max1 = colMax;
				if (curRow2 > colMin)
					max1 = 9;

				if (curRow1 < colMax)
					colMin = -1;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if (block.column == curCol1 && block.row < curRow1
							&& block.row > colMin) {
						map1Move.put(block.row, 1);
						map1.put(block.row, block);
					}

					if (block.column == curCol2 && block.row > curRow2
							&& block.row < max1) {
						map2Move.put(block.row, -1);
						map2.put(block.row, block);
					}
				}
				os2 = -1;
				os1 = 1;
			} else if (lstColumnRight.contains(curRow2)
					&& lstColumnLeft.contains(curRow1)) {
				int max1 = colMax;

				if (curRow1 > colMin)
					max1 = 9;

				if (curRow2 < colMax)
					colMin = -1;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if (block.column == curCol1 && block.row > curRow1
							&& block.row < max1) {
						map1Move.put(block.row, -1);
						map1.put(block.row, block);
					}

					if (block.column == curCol2 && block.row < curRow2
							&& block.row > colMin) {
						map2Move.put(block.row, 1);
						map2.put(block.row, block);
					}
				}
				os2 = 1;
				os1 = -1;
			} else if (lstColumnLeft.contains(curRow1)
					&& lstColumnLeft.contains(curRow2)) {
				// Each gap takes the bound of its own half: max1 for the first, colMax for the second.
				int max1 = colMax;
				if (curRow1 > colMin)
					max1 = 9;
				if (curRow2 > colMin)
					colMax = 9;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if ((block.row == curRow1 && block.column == curCol1)
							|| (block.row == curRow2 && block.column == curCol2))
						continue;
					if (block.column == curCol1 && block.row > curRow1
							&& block.row < max1) {

						int os = maxCount;
						if (maxCount == 2 && block.row < curRow2) {
							os = 1;
						}
						map1Move.put(block.row, -os);
						map1.put(block.row, block);
						continue;
					}

					if (block.column == curCol2 && block.row > curRow2
							&& block.row < colMax) {

						int os = maxCount;
						if (maxCount == 2 && block.row < curRow1) {
							os = 1;
						}
						map2Move.put(block.row, -os);
						map2.put(block.row, block);
					}
				}

				os2 = -1;
				os1 = -1;
			} else {
				// Each gap takes the bound of its own half: min1 for the first, colMin for the second.
				int min1 = colMin;
				if (curRow1 < colMax)
					min1 = -1;
				if (curRow2 < colMax)
					colMin = -1;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if ((block.row == curRow1 && block.column == curCol1)
							|| (block.row == curRow2 && block.column == curCol2))
						continue;
					if (block.column == curCol1 && block.row < curRow1
							&& block.row > min1) {
						int os = maxCount;
						if (maxCount == 2 && block.row > curRow2) {
							os = 1;
						}
						map1Move.put(block.row, os);
						map1.put(block.row, block);
						continue;
					}
					if (block.column == curCol2 && block.row < curRow2
							&& block.row > colMin) {
						int os = maxCount;
						if (maxCount == 2 && block.row > curRow1) {
							os = 1;
						}
						map2Move.put(block.row, os);
						map2.put(block.row, block);
					}
				}
				os2 = 1;
				os1 = 1;
			}
		} else {
			if (lstColumnLeft.contains(curRow1)) {
				if (curRow1 > colMin)
					colMax = 9;
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.column == curCol1 && block.row > curRow1
							&& block.row < colMax) {
						map1Move.put(block.row, -1);
						map1.put(block.row, block);
					}
				}
				os1 = -1;
			} else if (lstColumnRight.contains(curRow1)) {

				if (curRow1 < colMax)
					colMin = -1;
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.column == curCol1 && block.row < curRow1
							&& block.row > colMin) {
						map1Move.put(block.row, 1);
						map1.put(block.row, block);
					}
				}
				os1 = 1;
			}
		}

		Log.i("Pikachu", "map1: "+map1);
		Log.i("Pikachu", "map1Move: "+map1Move);
		Log.i("Pikachu", "map2: "+map2);
		Log.i("Pikachu", "map2Move: "+map2Move);
		targetCount = map1.size();
		targetCount += map2.size();
		doneCount = 0;

		// Same 9-row visiting order as moveTilesRows, since this mover also shifts along columns.
		for (int ii = 8; ii > -1; ii--) {
			if (os1 > -1000) {
				int ii2 = ii;
				if (os1 > 0)
					ii2 = ii;
				else
					ii2 = 8 - ii;
				GameLayer b = map1.get(ii2);
				if (b != null) {
					shiftTileRow(b, map1Move.get(ii2));
				}
			}
			if (os2 > -1000) {
				int ii2 = ii;
				if (os2 > 0)
					ii2 = ii;
				else
					ii2 = 8 - ii;
				GameLayer b = map2.get(ii2);
				if (b != null) {
					shiftTileRow(b, map2Move.get(ii2));
				}
			}
		}
		if (targetCount == 0)
			GameOver.show(game);
	
	}

	/**
	 * Row-wise counterpart of moveTilesInRowBounds: the lists hold columns and tiles shift along
	 * the gap's row inside one block of columns. Bounds here are inclusive: colMax is the last
	 * column of the lower block and colMin the first of the upper one. A gap at or past colMin
	 * widens colMax to Board.columns - 1, and a gap at or before colMax widens colMin to 0.
	 */
	private void moveTilesInColumnBounds(int curRow1, int curCol1, int curRow2,
			int curCol2, List<Integer> lstColumnLeft,
			List<Integer> lstColumnRight, List<Integer> lstColumnNoMove,
			int colMax, int colMin) {
		HashMap<Integer, GameLayer> map1 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, GameLayer> map2 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, Integer> map1Move = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> map2Move = new HashMap<Integer, Integer>();
		int os2 = -1000;
		int os1 = -1000;
		if (lstColumnNoMove.contains(curCol1)) {
			if (lstColumnLeft.contains(curCol2)) {
				// Example with bounds 7 and 8: a gap at column 10 widens the upper bound, so every
				// column from 11 to the last moves one step toward column 0; a gap at column 3
				// keeps bound 7, so columns 4 to 7 move to 3 to 6 and column 8 stays.
				if (curCol2 >= colMin)
					colMax = Board.columns - 1;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.row == curRow2 && block.column > curCol2
							&& block.column <= colMax) {
						map2Move.put(block.column, -1);
						map2.put(block.column, block);
					}
				}
				os2 = -1;
			} else if (lstColumnRight.contains(curCol2)) {
				// Mirror case: a gap at column 3 widens colMin to 0 and columns 0 to 2 move to 1
				// to 3; a gap at column 12 keeps colMin 8 and moves columns 8 to 11 only.
				if (curCol2 <= colMax)
					colMin = 0;
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.row == curRow2 && block.column < curCol2
							&& block.column >= colMin) {
						map2Move.put(block.column, 1);
						map2.put(block.column, block);
					}
				}
				os2 = 1;
			}
		} else if (!lstColumnNoMove.contains(curCol2)) {
			int maxCount = 1;
			// Two gaps in one row close together only inside one block.
			if (curRow1 == curRow2 && (curCol1 >= colMin) == (curCol2 >= colMin))
				maxCount = 2;

			if (lstColumnRight.contains(curCol1)
					&& lstColumnLeft.contains(curCol2)) {
				int max1 = colMax;
				if (curCol2 >= colMin)
					max1 = Board.columns - 1;

				if (curCol1 <= colMax)
					colMin = 0;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if (block.row == curRow1 && block.column < curCol1
							&& block.column >= colMin) {
						map1Move.put(block.column, 1);
						map1.put(block.column, block);
					}

					if (block.row == curRow2 && block.column > curCol2
							&& block.column <= max1) {
						map2Move.put(block.column, -1);
						map2.put(block.column, block);
					}
				}
				os2 = -1;
				os1 = 1;
			} else if (lstColumnRight.contains(curCol2)
					&& lstColumnLeft.contains(curCol1)) {
				int max1 = colMax;

				if (curCol1 >= colMin)
					max1 = Board.columns - 1;

				if (curCol2 <= colMax)
					colMin = 0;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if (block.row == curRow1 && block.column > curCol1
							&& block.column <= max1) {
						map1Move.put(block.column, -1);
						map1.put(block.column, block);
					}

					if (block.row == curRow2 && block.column < curCol2
							&& block.column >= colMin) {
						map2Move.put(block.column, 1);
						map2.put(block.column, block);
					}
				}
				os2 = 1;
				os1 = -1;
			} else if (lstColumnLeft.contains(curCol1)
					&& lstColumnLeft.contains(curCol2)) {
				// Each gap takes the bound of its own block: max1 for the first, colMax for the second.
				int max1 = colMax;
				if (curCol1 >= colMin)
					max1 = Board.columns - 1;
				if (curCol2 >= colMin)
					colMax = Board.columns - 1;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if ((block.row == curRow1 && block.column == curCol1)
							|| (block.row == curRow2 && block.column == curCol2))
						continue;
					if (block.row == curRow1 && block.column > curCol1
							&& block.column <= max1) {

						int os = maxCount;
						if (maxCount == 2 && block.column < curCol2) {
							os = 1;
						}
						map1Move.put(block.column, -os);
						map1.put(block.column, block);
						continue;
					}

					if (block.row == curRow2 && block.column > curCol2
							&& block.column <= colMax) {

						int os = maxCount;
						if (maxCount == 2 && block.column < curCol1) {
							os = 1;
						}
						map2Move.put(block.column, -os);
						map2.put(block.column, block);
					}
				}

				os2 = -1;
				os1 = -1;
			} else {
				// Each gap takes the bound of its own block: min1 for the first, colMin for the second.
				int min1 = colMin;
				if (curCol1 <= colMax)
					min1 = 0;
				if (curCol2 <= colMax)
					colMin = 0;

				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);

					if ((block.row == curRow1 && block.column == curCol1)
							|| (block.row == curRow2 && block.column == curCol2))
						continue;
					if (block.row == curRow1 && block.column < curCol1
							&& block.column >= min1) {
						int os = maxCount;
						if (maxCount == 2 && block.column > curCol2) {
							os = 1;
						}
						map1Move.put(block.column, os);
						map1.put(block.column, block);
						continue;
					}
					if (block.row == curRow2 && block.column < curCol2
							&& block.column >= colMin) {
						int os = maxCount;
						if (maxCount == 2 && block.column > curCol1) {
							os = 1;
						}
						map2Move.put(block.column, os);
						map2.put(block.column, block);
					}
				}
				os2 = 1;
				os1 = 1;
			}
		} else {
			if (lstColumnLeft.contains(curCol1)) {
				if (curCol1 >= colMin)
					colMax = Board.columns - 1;
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.row == curRow1 && block.column > curCol1
							&& block.column <= colMax) {
						map1Move.put(block.column, -1);
						map1.put(block.column, block);
					}
				}
				os1 = -1;
			} else if (lstColumnRight.contains(curRow1)) {

				if (curCol1 <= colMax)
					colMin = 0;
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					if (block.row == curRow1 && block.column < curRow1
							&& block.column >= colMin) {
						map1Move.put(block.column, 1);
						map1.put(block.column, block);
					}
				}
				os1 = 1;
			}
		}

		// targetCount and the visiting order below follow moveTilesColumns, with the maps keyed by
		// column.
		targetCount = map1.size();
		targetCount += map2.size();
		doneCount = 0;

		for (int ii = Board.columns - 1; ii > -1; ii--) {
			if (os1 > -1000) {
				int ii2 = ii;
				if (os1 > 0)
					ii2 = ii;
				else
					ii2 = Board.columns - ii - 1;
				GameLayer b = map1.get(ii2);
				if (b != null) {
					shiftTileColumn(b, map1Move.get(ii2));
				}
			}
			if (os2 > -1000) {
				int ii2 = ii;
				if (os2 > 0)
					ii2 = ii;
				else
					ii2 = Board.columns - ii - 1;
				GameLayer b = map2.get(ii2);
				if (b != null) {
					shiftTileColumn(b, map2Move.get(ii2));
				}
			}
		}
		if (targetCount == 0)
			GameOver.show(game);

	}

	/**
	 * Shifts tiles along diagonals where row - column is constant; that difference is the key
	 * matched against the lists. With a key in lstColumnLeft, tiles at smaller columns than the
	 * gap move by +1 in both row and column; with lstColumnRight, those at larger columns move by
	 * -1. The maps are keyed by column, which is unique on one diagonal.
	 */
	private void moveTilesDiagonal(int curRow1, int curCol1, int curRow2,
			int curCol2, List<Integer> lstColumnLeft,
			List<Integer> lstColumnRight, List<Integer> lstColumnNoMove) {
		HashMap<Integer, GameLayer> map1 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, GameLayer> map2 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, Integer> map1Move = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> map2Move = new HashMap<Integer, Integer>();
		int os2 = -1000;
		int os1 = -1000;
		// Gap 1's diagonal key: for a gap at row 5, column 2 it is 3, a key shared by (3, 0), (4,
		// 1), (6, 3) and so on.
		int curCol = curRow1 - curCol1;
		if (lstColumnNoMove.contains(curCol)) {
			int curCol2a = curRow2 - curCol2;
			if (lstColumnRight.contains(curCol2a)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					int cCol = block.row - block.column;
					if (cCol == curCol2a && block.column > curCol2) {
						map2Move.put(block.column, -1);
						map2.put(block.column, block);
					}
				}
				os2 = -1;
			} else if (lstColumnLeft.contains(curCol2a)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					int cCol = block.row - block.column;
					if (cCol == curCol2a && block.column < curCol2) {
						map2Move.put(block.column, 1);
						map2.put(block.column, block);
					}
				}
				os2 = 1;
			}
		} else {
			int curCol2a = curRow2 - curCol2;
			if (!lstColumnNoMove.contains(curCol2a)) {
				int maxCount = 1;
				// Both gaps on one diagonal: tiles past both gaps travel two cells, as in
				// moveTilesRows.
				if (curCol == curCol2a)
					maxCount = 2;

				if (lstColumnLeft.contains(curCol) && lstColumnRight.contains(curCol2a)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						int cCol = block.row - block.column;
						if (cCol == curCol && block.column < curCol1) {
							map1Move.put(block.column, 1);
							map1.put(block.column, block);
						}
						cCol = block.row - block.column;
						if (cCol == curCol2a && block.column > curCol2) {
							map2Move.put(block.column, -1);
							map2.put(block.column, block);
						}
					}
					os2 = -1;
					os1 = 1;
				} else if (lstColumnRight.contains(curCol) && lstColumnLeft.contains(curCol2a)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						int cCol = block.row - block.column;
						if (cCol == curCol && block.column > curCol1) {
							map1Move.put(block.column, -1);
							map1.put(block.column, block);
						}
						cCol = block.row - block.column;
						if (cCol == curCol2a && block.column < curCol2) {
							map2Move.put(block.column, 1);
							map2.put(block.column, block);
						}
					}
					os2 = 1;
					os1 = -1;
				} else if (lstColumnRight.contains(curCol) && lstColumnRight.contains(curCol2a)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						if ((block.row == curRow1 && block.column == curCol1) || (block.row == curRow2 && block.column == curCol2))
							continue;
						int cCol = block.row - block.column;
						if (cCol == curCol && block.column > curCol1) {
							// Example on key 0 with gaps at (2, 2) and (5, 5): the tiles at (3, 3)
							// and (4, 4) move one cell to (2, 2) and (3, 3), while (6, 6) moves
							// two cells to (4, 4).
							int os = maxCount;
							if (maxCount == 2 && block.column < curCol2)
								os = 1;

							map1Move.put(block.column, -os);
							map1.put(block.column, block);
						} else {
							cCol = block.row - block.column;
							if (cCol == curCol2a && block.column > curCol2) {
								int os = maxCount;
								if (maxCount == 2 && block.column < curCol1)
									os = 1;

								map2Move.put(block.column, -os);
								map2.put(block.column, block);
							}
						}
					}
					os2 = -1;
					os1 = -1;
				} else {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						if ((block.row == curRow1 && block.column == curCol1) || (block.row == curRow2 && block.column == curCol2))
							continue;

						int cCol = block.row - block.column;
						if (cCol == curCol && block.column < curCol1) {
							int os = maxCount;
							if (maxCount == 2 && block.column > curCol2)
								os = 1;
							map1Move.put(block.column, os);
							map1.put(block.column, block);
						} else {
							cCol = block.row - block.column;
							if (cCol == curCol2a && block.column < curCol2) {
								int os = maxCount;
								if (maxCount == 2 && block.column > curCol1)
									os = 1;

								map2Move.put(block.column, os);
								map2.put(block.column, block);
							}
						}
					}
					os2 = 1;
					os1 = 1;
				}
			} else {
				if (lstColumnRight.contains(curCol)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						int cCol = block.row - block.column;
						if (cCol == curCol && block.column > curCol1) {
							map1Move.put(block.column, -1);
							map1.put(block.column, block);
						}
					}
					os1 = -1;
				} else if (lstColumnLeft.contains(curRow1)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						int cCol = block.row - block.column;
						if (cCol == curCol && block.column < curCol1) {
							map1Move.put(block.column, 1);
							map1.put(block.column, block);
						}
					}
					os1 = 1;
				}
			}
		}
		Log.i("Pikachu", "map1: "+map1);
		Log.i("Pikachu", "map1Move: "+map1Move);
		Log.i("Pikachu", "map2: "+map2);
		Log.i("Pikachu", "map2Move: "+map2Move);
		targetCount = map1.size();
		targetCount += map2.size();
		doneCount = 0;

		// Columns are visited from the last one down: descending for a positive offset, ascending
		// for a negative one, so each tile moves into a cell its neighbour nearer the gap has
		// already left.
		for (int ii = Board.columns - 1; ii > -1; ii--) {
			if (os1 > -1000) {
				int ii2 = ii;
				if (os1 > 0)
					ii2 = ii;
				else
					ii2 = Board.columns - ii - 1;
				GameLayer b = map1.get(ii2);
				if (b != null) {
					shiftTileDiagonalUp(b, map1Move.get(ii2));
				}
			}
			if (os2 > -1000) {
				int ii2 = ii;
				if (os2 > 0)
					ii2 = ii;
				else
					ii2 = Board.columns - ii - 1;

				GameLayer b = map2.get(ii2);
				if (b != null) {
					shiftTileDiagonalUp(b, map2Move.get(ii2));
				}
			}
		}
		if (targetCount == 0)
			GameOver.show(game);

	}

	/**
	 * Shifts tiles along anti-diagonals where row + column is constant, with keys from 0 to 8 +
	 * Board.columns - 1. With a key in lstColumnLeft, tiles at smaller rows than the gap move to
	 * row + 1, column - 1; with lstColumnRight, those at larger rows move to row - 1, column + 1.
	 * The maps are keyed by row.
	 */
	private void moveTilesAntiDiagonal(int curRow1, int curCol1, int curRow2,
			int curCol2, List<Integer> lstColumnLeft,
			List<Integer> lstColumnRight, List<Integer> lstColumnNoMove) {
		HashMap<Integer, GameLayer> map1 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, GameLayer> map2 = new HashMap<Integer, GameLayer>();
		HashMap<Integer, Integer> map1Move = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> map2Move = new HashMap<Integer, Integer>();
		int os2 = -1000;
		int os1 = -1000;

		// Example: a gap at (2, 5) has key 7, shared by (0, 7), (1, 6), (3, 4) and so on; with 7
		// in lstColumnRight, the tile at (3, 4) moves to (2, 5).
		int curCol = curRow1 + curCol1;
		if (lstColumnNoMove.contains(curCol)) {
			int curCol2a = curCol2 + curRow2;
			if (lstColumnRight.contains(curCol2a)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					int curColumn = block.column + block.row;
					if (curColumn == curCol2a && block.row > curRow2) {
						map2Move.put(block.row, -1);
						map2.put(block.row, block);
					}
				}
				os2 = -1;
			} else if (lstColumnLeft.contains(curCol2a)) {
				for (int ii = 0; ii < tiles.size(); ii++) {
					GameLayer block = tiles.get(ii);
					int curColumn = block.column + block.row;
					if (curColumn == curCol2a && block.row < curRow2) {
						map2Move.put(block.row, 1);
						map2.put(block.row, block);
					}
				}
				os2 = 1;
			}
		} else {
			int curCol2a = curCol2 + curRow2;
			if (!lstColumnNoMove.contains(curCol2a)) {
				int maxCount = 1;
				// Both gaps on one anti-diagonal: tiles past both gaps travel two cells.
				if (curCol == curCol2a) {
					maxCount = 2;
				}

				if (lstColumnLeft.contains(curCol) && lstColumnRight.contains(curCol2a)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						int curColumn = block.column + block.row;
						if (curColumn == curCol && block.row < curRow1) {
							map1Move.put(block.row, 1);
							map1.put(block.row, block);
						}

						curColumn = block.column + block.row;
						if (curColumn == curCol2a && block.row > curRow2) {
							map2Move.put(block.row, -1);
							map2.put(block.row, block);
						}
					}
					os2 = -1;
					os1 = 1;
				} else if (lstColumnRight.contains(curCol) && lstColumnLeft.contains(curCol2a)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						int curColumn = block.column + block.row;
						if (curColumn == curCol && block.row > curRow1) {
							map1Move.put(block.row, -1);
							map1.put(block.row, block);
						}
						curColumn = block.column + block.row;
						if (curColumn == curCol2a && block.row < curRow2) {
							map2Move.put(block.row, 1);
							map2.put(block.row, block);
						}
					}
					os2 = 1;
					os1 = -1;
				} else if (lstColumnRight.contains(curCol) && lstColumnRight.contains(curCol2a)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						if ((block.row == curRow1 && block.column == curCol1) || (block.row == curRow2 && block.column == curCol2))
							continue;

						int curColumn = block.column + block.row;
						// Example on key 8 with gaps at rows 2 and 6: the tiles at rows 3 to 5
						// move one cell, while rows 7 and 8 move two, so (7, 1) becomes (5, 3) and
						// keeps its key 8.
						if (curColumn == curCol && block.row > curRow1) {
							int os = maxCount;
							if (maxCount == 2 && block.row < curRow2)
								os = 1;

							map1Move.put(block.row, -os);
							map1.put(block.row, block);
						} else {
							curColumn = block.column + block.row;
							if (curColumn == curCol2a && block.row > curRow2) {
								int os = maxCount;
								if (maxCount == 2 && block.row < curRow1)
									os = 1;
								map2Move.put(block.row, -os);
								map2.put(block.row, block);
							}
						}
					}
					os2 = -1;
					os1 = -1;
				} else {
					// Catch-all for the remaining pairs, including both keys in lstColumnLeft and
					// keys in no list: tiles at smaller rows move by +1, or by +2 past both gaps.
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						if ((block.row == curRow1 && block.column == curCol1) || (block.row == curRow2 && block.column == curCol2))
							continue;

						int curColumn = block.column + block.row;
						if (curColumn == curCol && block.row < curRow1) {
							int os = maxCount;
							if (maxCount == 2 && block.row > curRow2)
								os = 1;
							map1Move.put(block.row, os);
							map1.put(block.row, block);

						} else {
							curColumn = block.column + block.row;
							if (curColumn == curCol2a && block.row < curRow2) {
								int os = maxCount;
								if (maxCount == 2 && block.row > curRow1)
									os = 1;
								map2Move.put(block.row, os);
								map2.put(block.row, block);
							}
						}
					}
					os2 = 1;
					os1 = 1;
				}
			} else {
				if (lstColumnRight.contains(curCol)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						int curColumn = block.column + block.row;
						if (curColumn == curCol && block.row > curRow1) {
							map1Move.put(block.row, -1);
							map1.put(block.row, block);
						}
					}
					os1 = -1;
				} else if (lstColumnLeft.contains(curCol)) {
					for (int ii = 0; ii < tiles.size(); ii++) {
						GameLayer block = tiles.get(ii);
						int curColumn = block.column + block.row;
						if (curColumn == curCol && block.row < curRow1) {
							map1Move.put(block.row, 1);
							map1.put(block.row, block);
						}
					}
					os1 = 1;
				}
			}
		}

		targetCount = map1.size();
		targetCount += map2.size();
		doneCount = 0;

		// Rows are visited 8 down to 0, with the same ordering rule as in moveTilesRows.
		for (int ii = 8; ii > -1; ii--) {
			if (os1 > -1000) {
				int ii2 = ii;
				if (os1 > 0)
					ii2 = ii;
				else
					ii2 = 8 - ii;

				GameLayer b = map1.get(ii2);
				if (b != null)
					shiftTileDiagonalDown(b, map1Move.get(ii2));
			}
			if (os2 > -1000) {
				int ii2 = ii;
				if (os2 > 0)
					ii2 = ii;
				else
					ii2 = 8 - ii;

				GameLayer b = map2.get(ii2);
				if (b != null)
					shiftTileDiagonalDown(b, map2Move.get(ii2));
			}
		}
		if (targetCount == 0)
			GameOver.show(game);
	}

	/**
	 * Diagonal layout whose fillList call gives keys 8 to -3 next to lstColumnRight and -4 to -15
	 * next to lstColumnLeft, the same key ranges that level 36 writes out by hand.
	 */
	private void layoutBorder(int curRow1, int curCol1, int curRow2, int curCol2) {
		ArrayList<Integer> lstColumnLeft = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnRight = new ArrayList<Integer>();
		ArrayList<Integer> lstColumnNoMove = new ArrayList<Integer>();

		FileUtils.fillList(8, lstColumnRight, 7, 6, 5, 4, 3, 2, 1, 0, -1, -2, -3,
				-4, lstColumnLeft, -5, -6, -7, -8, -9, -10, -11, -12, -13, -14,
				-15);

		moveTilesDiagonal(curRow1, curCol1, curRow2, curCol2, lstColumnRight,
				lstColumnLeft, lstColumnNoMove);
	}

	/**
	 * Moves one tile by offset rows in the grid, in its own fields and on screen. The old cell is
	 * cleared before the new one is filled, which is why callers move the tile nearest the travel
	 * direction first. The caller keeps row + offset within 0..8.
	 */
	private void shiftTileRow(GameLayer block,int offset){
		int row = block.row;
		int col = block.column;
		Board.grid[row][col] = -1;
		Board.grid[row + offset][col] = block.tileId;
		block.row = row + offset;
		block.column = col;
		Point tempPoint = Board.toScreenPoint(block.row, block.column);
		block.moveTo(tempPoint.x, tempPoint.y);
	}
	
	/**
	 * Column counterpart of shiftTileRow. col + offset must stay within 0..Board.columns - 1.
	 */
	private void shiftTileColumn(GameLayer block,int offset){
		int row = block.row;
		int col = block.column;
		Board.grid[row][col] = -1;
		Board.grid[row][col + offset] = block.tileId;
		block.row = row;
		block.column = col + offset;
		Point tempPoint = Board.toScreenPoint(block.row, block.column);
		block.moveTo(tempPoint.x, tempPoint.y);
	}

	/**
	 * Moves one tile by offset cells along its row - column diagonal to (row + offset, column +
	 * offset), updating Board.grid, the tile's fields and its screen position in the same
	 * clear-then-fill order as shiftTileRow. A new row or column outside Board.grid's bounds
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private void shiftTileDiagonalUp(GameLayer block,int offset){
		int row = block.row;
		int col = block.column;
		Board.grid[row][col] = -1;
		Board.grid[row + offset][col + offset] = block.tileId;
		block.row = row + offset;
		block.column = col + offset;
		Point tempPoint = Board.toScreenPoint(block.row, block.column);
		block.moveTo(tempPoint.x, tempPoint.y);

	}
	
	/**
	 * Anti-diagonal counterpart: moves the tile to (row + offset, column - offset), which keeps
	 * row + column fixed; an offset of +1 steps toward larger rows and smaller columns.
	 */
	private void shiftTileDiagonalDown(GameLayer block,int offset){
		int row = block.row;
		int col = block.column;
		Board.grid[row][col] = -1;
		Board.grid[row + offset][col - offset] = block.tileId;
		block.row = row + offset;
		block.column = col - offset;
		Point tempPoint = Board.toScreenPoint(block.row, block.column);
		block.moveTo(tempPoint.x, tempPoint.y);

	}
	
	/**
	 * Creates one GameLayer for each Board.grid cell that is not -1, over 9 rows and Board.columns
	 * columns, and appends them to tiles in row-major order. tiles is not cleared first, so any
	 * tiles already in the list stay.
	 */
	public void fillBoard(){
		int offsetY = Board.offsetY;
		for (int row = 0; row < 9; row++) {
			int offsetX = Board.offsetX;
			for (int column = 0; column < Board.columns; column++) {
				if (Board.grid[row][column] == -1){
					// Empty cells still advance offsetX by one tile width, so every tile's base
					// position matches its column: column c sits at Board.offsetX + c *
					// GameConfig.tileWidth.
					offsetX += GameConfig.tileWidth;		
					continue;
				}
				
				GameLayer block = new GameLayer();
				block.engine = engine;
				block.game = game;
				block.row = row;
				block.column = column;
				block.tileId = Board.grid[row][column];
				block.baseX = offsetX;
				block.baseY = offsetY;
				block.create();
				block.attachTo(scene);
				tiles.add(block);
				offsetX += GameConfig.tileWidth;
			}
			offsetY += GameConfig.tileHeight;
		}
	}
	
	/**
	 * Rebuilds tiles from the JSON array text kept in GamePrefs by saveBoard. Each array element
	 * is read as a string, parsed as its own JSONObject and passed with the current scene to
	 * restore, then appended to tiles.
	 */
	public void loadBoard() {
		GamePrefs gamePrefs = new GamePrefs(game);
		JSONArray jList = null;
		try {
			jList = new JSONArray(gamePrefs.getSaveItem());
			for (int i = 0; i < jList.length(); i++) {
				GameLayer item = new GameLayer();
				item.engine = engine;
				item.game = game;
				JSONObject json = new JSONObject(jList.getString(i));
				item.restore(scene,json);
				tiles.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empties tiles: each tile is hidden at once and removed from the list, and its detaching is
	 * queued with runOnUpdateThread so that it runs on the engine's update thread rather than the
	 * calling one.
	 */
	public void clearTiles(){
		while (tiles.size() != 0) {
			GameLayer tile = tiles.get(0);
			tile.sprite.setVisible(false);
			tiles.remove(0);
			tile.engine.runOnUpdateThread(new DetachTouchRunnable(tile));
		}
		tiles.clear();
	}
	
	/**
	 * For each index, swaps the row, column and base point of that tile with those of a randomly
	 * picked tile and writes both tileIds into Board.grid at their new cells. The set of occupied
	 * cells stays the same and the order of the tiles list is untouched.
	 */
	public void shuffleTiles(){		
		for (int i = 0; i < tiles.size(); i++) {
			int random = RandomUtil.randomInt(0, tiles.size() - 1);
			// When the pick is the tile itself, no swap is needed.
			if(random == i)
				continue;
				
			GameLayer tile1 = tiles.get(i);
			GameLayer tile2 = tiles.get(random);
			
			int row1 = tile1.row;
			int column1 = tile1.column;
			int baseX1 = tile1.baseX;
			int baseY1 = tile1.baseY;
			
			int row2 = tile2.row;
			int column2 = tile2.column;
			int baseX2 = tile2.baseX;
			int baseY2 = tile2.baseY;
			
			tile1.row = row2;
			tile1.column = column2;
			tile1.setBase(baseX2, baseY2);					
			// Each write targets a cell the other tile held, so both cells stay filled without
			// clearing either one.
			Board.grid[row2][column2] = tile1.tileId;
			
			tile2.row = row1;
			tile2.column = column1;
			tile2.setBase(baseX1, baseY1);
			Board.grid[row1][column1] = tile2.tileId;
		}
	}
	
	/**
	 * Serialises every tile with toJson into one JSON array, in list order, and stores its text
	 * through GamePrefs.setSaveItem, where loadBoard reads it back.
	 */
	public void saveBoard() {
		JSONArray jList = new JSONArray();
		for (GameLayer l : tiles) {
			jList.put(l.toJson());
		}
		GamePrefs gamePrefs = new GamePrefs(game);
		gamePrefs.setSaveItem(jList.toString());
	}
	
	/**
	 * Counts one call toward targetCount; synchronized so that calls from different threads cannot
	 * lose an increment. Example: a shift that moved 3 tiles on gap 1's line and 2 on gap 2's sets
	 * targetCount to 5, and the fifth call resets both counters and calls GameOver.show.
	 */
	public synchronized void onAnimationStep() {
		doneCount++;
		if (doneCount >= targetCount) {
			// With both counters at 0, any further call fires again at once, since 1 >= 0.
			doneCount = 0;
			targetCount = 0;
			GameOver.show(game);
		}
	}
}
