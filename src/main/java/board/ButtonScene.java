/*
 * Base for header buttons: a subclass names the image and the action, loadTextures() must run
 * before attachTo() because the sprite's size comes from buttonRegion, and the sprite is placed so
 * its right side sits at rightEdge, centred in the header. A press plays the click and enlarges
 * the sprite; a release restores it and runs onClick().
 */
package board;

import com.ixrano.onet.Menu;

import app.board.BaseLayer;
import app.config.GameConfig;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A header button, laid out as the toggles are: it ends at its right edge, grows while pressed and
 * acts when released.
 */
public abstract class ButtonScene extends BaseLayer
{
	Sprite buttonSprite;
	BitmapTextureAtlas atlas;
	/**
	 * Leaves itemSpacing at the screen's right; setRightEdge() only moves a button attached after
	 * it.
	 */
	private int rightEdge = GameConfig.screenWidth - GameConfig.itemSpacing;
	TextureRegion buttonRegion;

	protected abstract String getAssetName();

	protected abstract void onClick();

	@Override
	public void attachTo(Scene scene)
	{
		this.scene = scene;
		// A 64-pixel image at factor 0.5 gives 32, so the sprite starts at rightEdge - 32 and y =
		// (34 - 32) / 2 = 1.
		final int w = (int) (buttonRegion.getWidth() * GameConfig.getScaleFactor());
		final int h = (int) (buttonRegion.getHeight() * GameConfig.getScaleFactor());
		buttonSprite = new Sprite(rightEdge - w, (GameConfig.headerHeight - h) / 2, w, h, buttonRegion, game.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float px, float py)
			{
				if (event.getAction() == TouchEvent.ACTION_DOWN)
				{
					Menu.getSoundEffects().onMenuAction();
					buttonSprite.setScale(1.1f);
				}
				else
					if (event.getAction() == TouchEvent.ACTION_UP)
					{
						buttonSprite.setScale(1f);
						onClick();
					}
				return true;
			}
		};
		this.scene.registerTouchArea(buttonSprite);
		this.scene.attachChild(buttonSprite);
	}

	/**
	 * Loads the button's image; called again, it redraws the button in place.
	 */
	@Override
	public void loadTextures()
	{
		// The first call creates the atlas; later calls clear its sources so the same atlas takes
		// the new image.
		if (atlas == null)
			atlas = new BitmapTextureAtlas(game.getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		else
			atlas.clearTextureAtlasSources();
		buttonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game, getAssetName(), 0, 0);
		atlas.load();
	}

	public int getSpriteX()
	{
		// Left edge minus margin scaled vertically: x 700 at scaleY 1 gives 670.
		return (int) (buttonSprite.getX() - GameConfig.margin * GameConfig.scaleY);
	}

	public void setRightEdge(int right)
	{
		this.rightEdge = right;
	}
}
