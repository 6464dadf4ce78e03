/*
 * Shows a pair of animated markers over two board cells as a hint. loadTextures must run before
 * attachHint, which builds both sprites from the three-frame strip, hides them and adds them to
 * the scene. setHintPositions then places them, and setHintVisible shows or hides them together.
 * The sprites and hintCount are static, so every instance shares them.
 */
package app.board;

import android.graphics.Point;

import app.config.GameConfig;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class HintLayer extends BaseLayer {
	private TiledTextureRegion region;
	private BitmapTextureAtlas atlas;
	private static AnimatedSprite leftHint, rightHint;
	public static int hintCount = GameConfig.defaultHints;

	public static void reset() {
		hintCount = GameConfig.defaultHints;
	}

	public static boolean isLeftHintBusy(){
		return leftHint.isVisible();
	}

	public void loadTextures() {
		atlas = new BitmapTextureAtlas(game.getTextureManager(), 1024,
				512, TextureOptions.BILINEAR);
		region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				atlas, game, "animation_hint.png", 0, 0, 3, 1);
		atlas.load();
	}

	public void attachHint(Scene scene) {
		this.scene = scene;

		float spriteWidth = GameConfig.tileWidth;
		float spriteHeight = GameConfig.tileHeight;

		// Each sprite gets its own copy of the region so the two animations keep separate frame
		// state; -100,-100 keeps them off the board until positioned.
		leftHint = new AnimatedSprite(-100, -100, spriteWidth, spriteHeight,
				region.deepCopy(), game.getVertexBufferObjectManager());
		leftHint.animate(150);

		rightHint = new AnimatedSprite(-100, -100, spriteWidth, spriteHeight,
				region.deepCopy(), game.getVertexBufferObjectManager());
		rightHint.animate(150);

		setHintVisible(false);

		leftHint.setZIndex(200);
		rightHint.setZIndex(200);

		this.scene.attachChild(leftHint);
		this.scene.attachChild(rightHint);
	}

	/**
	 * Rows map to y and columns to x, so with offsetX 10 and tileWidth 40, column 3 lands at x
	 * 130.
	 */
	public void setHintPositions(int row1, int column1, int row2, int column2) {
		Point pt = Board.toScreenPoint(row1, column1);
		leftHint.setPosition(pt.x, pt.y);
		pt = Board.toScreenPoint(row2, column2);
		rightHint.setPosition(pt.x, pt.y);
	}

	/**
	 * While the game has a pending action nothing changes, so a request made then is dropped.
	 */
	public void setHintVisible(boolean isVisible) {
		if (game.hasPendingAction){
			return;
		}

		leftHint.setVisible(isVisible);
		rightHint.setVisible(isVisible);
	}
}
