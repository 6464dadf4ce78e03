/*
 * Shows the remaining-moves counter in the header as an icon followed by its number. loadAssets
 * must run before attachMoves, which sizes the icon from the loaded region and builds the text
 * with the loaded font. The count lives in the static moves field, so callers change it and then
 * call updateText to redraw.
 */
package app.board;

import android.graphics.Color;
import android.graphics.Typeface;

import app.config.GameConfig;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * This class displays the leftMoves count
 */
public class MovesLayer extends BaseLayer{
	private BitmapTextureAtlas atlas;

	private Text movesText;
	
	private TextureRegion region;

	private Sprite icon;

	// Font
	private Font font;

	/**
	 * Shared by all instances; resetMoves puts it back to GameConfig.defaultMoves.
	 */
	public static int moves = GameConfig.defaultMoves;

	private int fontSize = 20;
	
	public static void resetMoves(){
		moves = GameConfig.defaultMoves;
	}
	
	public void attachMoves(Scene scene) {
		this.scene = scene;
		
		int w = (int)(region.getWidth() * GameConfig.getScaleFactor());
		// Keeps the image's aspect ratio, so a 48 by 48 region at scale 1.5 becomes 72 by 72.
		int h = (int)(w * region.getHeight() / region.getWidth());
		
		// Centers the icon in a square the size of the header, so a header of 80 and a width of 72
		// give x and y of 4.
		int x = (GameConfig.headerHeight - w) / 2;
		int y = (GameConfig.headerHeight - h) / 2;
		
		icon = new Sprite(x, y, w, h, this.region,
				game.getVertexBufferObjectManager());
		
		this.scene.attachChild(icon);
		
		// Attach the leftMoves display
		movesText = new Text(x + w + GameConfig.getScaleFactor() * 5, 0, font, moves + "", 20,
				game.getVertexBufferObjectManager());
		
		// Centers the number vertically in the header; its x sits 5 scaled pixels past the icon,
		// and it holds up to 20 characters.
		movesText.setPosition(movesText.getX(), (GameConfig.headerHeight - movesText.getHeight()) / 2);
		
		this.scene.attachChild(movesText);
	}
	
	public void loadAssets() {
		// Load the texture and textureregion of leftMoves
		atlas = new BitmapTextureAtlas(game.getTextureManager(), 48, 48,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas,
				game, "moves.png", 0, 0);
		atlas.load();

		// Load the font of moves display' text
		fontSize *= GameConfig.getScaleFactor();
		font = FontFactory.create(game.getFontManager(),
				game.getTextureManager(), 1024, 512,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontSize,
				true, Color.WHITE);
		font.load();
	}

	public void updateText() {
		movesText.setText(moves + "");
	}
	
	/**
	 * Right edge of the number plus scaled itemSpacing, used to place the next header item.
	 */
	public int getMovesRight(){
		return (int) (movesText.getX() + movesText.getWidth() + GameConfig.itemSpacing * GameConfig.getScaleFactor());
	}
}
