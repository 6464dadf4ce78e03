package app.board;

import android.graphics.Point;
import android.util.Log;

import app.config.GameConfig;
import app.config.RandomUtil;

import java.util.ArrayList;

/**
 * The game board is a grid of 9 x columns The grid index is 0-based
 */
public class Board{	
	/**
	 * The board has 9 rows and this many columns. Tiles go in pairs, so 9 * columns cells hold
	 * columns * 9 / 2 pairs, e.g. 72 for 16 columns.
	 */
	public static int columns = 16;  // so cot ban co
	/**
	 * The grid contains the tile identifiers.
	 **/
	public static int[][] grid;
	
	// vi tri ban co so voi canvas
	public static int offsetX, offsetY;
	
	public static void fillBoard(){

		grid = new int[9][columns];
		
		ArrayList<Point> hintPoints;
		// Rebuilds the whole board until findHint returns a pair of points, so a new board always
		// offers at least one move.
		do{
			ArrayList<Integer> ids = new ArrayList<Integer>();
			
			addTileIds(ids);
			
			ArrayList<Point> usablePositions = new ArrayList<Point>();
			
			// Initialize key positions of available tiles
			for (int row = 0; row < 9; row++)
				for (int col = 0; col < columns; col++)
					usablePositions.add(new Point(row, col));
			
			int tilePairCount = columns * 9 / 2;
			for (int k=0; k < tilePairCount; k++){
				
				int idIndex = RandomUtil.randomInt(0, ids.size() - 1);
				
				int tileId = ids.get(idIndex);
				
				// Use each id once; refill the list when it runs out
				ids.remove(idIndex);
				
				placeTile(tileId, usablePositions);
				placeTile(tileId, usablePositions);
				
				// Refilling only once the list is empty means every id is used once before any id
				// repeats.
				if (ids.size() == 0)
					addTileIds(ids);
			}
			
			printBoard();
			
			hintPoints = new ArrayList<Point>();
			GameOver.findHint(hintPoints);
			
		} while (hintPoints.size() != 2);
	}

	public static void printBoard(){
		Log.i("Pikachu", "---------------------------");
		Log.i("Pikachu", "------------MT-------------");
		for (int i = 0; i < 9; i++)
		{
			for (int j = 0; j < columns; j++)
			{
				// Single-digit ids get an extra space so columns line up in the printout.
				if (grid[i][j] > 9)
				{
					System.out.print(grid[i][j] + " ");
				}
				else
				{
					System.out.print(grid[i][j] + "  ");
				}
			}
			System.out.println();
		}
		Log.i("Pikachu", "---------------------------");
	}
	
	/**
	 * difficulty is 1-based and indexes tileTypeCounts.
	 */
	public static void addTileIds(ArrayList<Integer> ids){
		for (int i=0; i < GameConfig.tileTypeCounts[GameConfig.difficulty - 1]; i++)
			ids.add(i);
	}
	
	/**
	 * Removing the chosen position keeps any cell from being filled twice.
	 */
	public static void placeTile(int tileId, ArrayList<Point> usablePositions){
		int posIndex = RandomUtil.randomInt(0, usablePositions.size() - 1);
		Point pt = usablePositions.get(posIndex);
		grid[pt.x][pt.y] = tileId;
		usablePositions.remove(posIndex);
	}
	
	public static Point toScreenPoint(int x, int y){
		// x is the row and maps to screen y; y is the column and maps to screen x. Row 2, column 3
		// with 40x50 tiles gives (offsetX + 120, offsetY + 100).
		return new Point(offsetX + y * GameConfig.tileWidth, offsetY + x * GameConfig.tileHeight);
	}
}
