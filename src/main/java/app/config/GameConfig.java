package app.config;

import android.content.res.Resources;

/**
 * Settings and layout values shared by the whole game. Menu fills the sound, theme, screen size and
 * scale at launch; MainGame sets the tile size when it builds the board.
 */
public class GameConfig {
	public static boolean musicOn = true;
	public static boolean soundOn = true;

	/**
	 * The tile theme, 1 or 5; themePath is its image folder.
	 */
	public static int mode = 5;
	public static String themePath = "item/theme5/";

	/**
	 * The camera is the screen, so text is centred on screenWidth.
	 */
	public static int screenWidth = 800;
	public static int screenHeight = 480;

	/**
	 * Screen size against the 800x480 reference layout.
	 */
	public static float scaleX = 1f;
	public static float scaleY = 1f;

	public static int tileSize;
	public static int tileWidth;
	public static int tileHeight;

	public static final int margin = 30;
	public static final int headerHeight = 34;
	public static final int itemSpacing = 10;

	public static final int DIALOG_WIDTH = 440;
	public static final int DIALOG_HEIGHT = 300;
	public static final int PAUSE_SPACER_SIZE = 20;

	/**
	 * Every adFrequency-th game over may show an interstitial.
	 */
	public static final int adFrequency = 3;
	public static final int defaultMoves = 3;
	public static final int defaultHints = 3;
	public static final int defaultLevel = 1;

	/**
	 * 1-based index into tileTypeCounts, the number of tile kinds on a board.
	 */
	public static final int difficulty = 1;
	public static final int[] tileTypeCounts = { 16 };

	/**
	 * One factor for sizes and text: the smaller axis, so that everything fits the screen.
	 */
	public static float getScaleFactor() {
		return Math.min(scaleX, scaleY);
	}

	public static float getDensity() {
		return Resources.getSystem().getDisplayMetrics().density;
	}
}
