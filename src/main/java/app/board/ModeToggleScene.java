/*
 * Shows a header button that switches the game between theme modes 1 and 5. loadTextures must run
 * before attachTo, because attachTo sizes the sprite from the loaded region. setRightEdge must
 * also be called before attachTo, because it fixes the position. On release the button flips
 * GameConfig.mode, rebuilds the theme path and loads the matching image into the same atlas. It
 * then stores the mode through GamePrefs and calls game.applySavedState(true).
 */
package app.board;

import com.ixrano.onet.GamePrefs;
import com.ixrano.onet.Menu;

import app.config.GameConfig;
import app.util.FileUtils;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class ModeToggleScene extends BaseLayer
{
	Sprite toggleSprite;
	BitmapTextureAtlas atlas;
	private int rightEdge;
	TextureRegion toggleRegion;

	@Override
	public void attachTo(Scene scene)
	{
		this.scene = scene;
		final int w = (int) (toggleRegion.getWidth() * GameConfig.getScaleFactor());
		final int h = (int) (toggleRegion.getHeight() * GameConfig.getScaleFactor());
		// The sprite's right side sits on rightEdge, and it is centred vertically in the header.
		// With headerHeight 80 and h 48, its top is at 16.
		final int x = rightEdge - w;
		toggleSprite = new Sprite(x, (GameConfig.headerHeight - h) / 2, w, h, toggleRegion, game.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float px, float py)
			{
				// Pressing only enlarges the sprite and refreshes audio; the mode changes on
				// release.
				if (event.getAction() == TouchEvent.ACTION_DOWN)
				{
					Menu.getSoundEffects().refreshAudio();
					toggleSprite.setScale(1.1f);
				}
				else
					if (event.getAction() == TouchEvent.ACTION_UP)
					{
						toggleSprite.setScale(1f);
						// Clears the old image so the new one can be placed at the atlas origin.
						atlas.clearTextureAtlasSources();
						final GamePrefs pref = new GamePrefs(game);
						// Any mode other than 1 switches to 1.
						if (GameConfig.mode == 1)
						{
							GameConfig.mode = 5;
							GameConfig.themePath = FileUtils.combine(FileUtils.resolve("item/theme"), GameConfig.mode, "/");
							toggleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game, "mode2.png", 0, 0);
						}
						else
						{
							GameConfig.mode = 1;
							GameConfig.themePath = FileUtils.combine(FileUtils.resolve("item/theme"), GameConfig.mode, "/");
							toggleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game, "mode1.png", 0, 0);
						}
						pref.setThemes(GameConfig.mode);
						game.applySavedState(true);
					}
				return true;
			}
		};
		this.scene.registerTouchArea(toggleSprite);
		this.scene.attachChild(toggleSprite);
	}

	@Override
	public void loadTextures()
	{
		atlas = new BitmapTextureAtlas(game.getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		if (GameConfig.mode == 1)
		{
			toggleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game, "mode1.png", 0, 0);
		}
		else
			toggleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game, "mode2.png", 0, 0);
		atlas.load();
	}

	public int getSpriteX()
	{
		// Returns the sprite's left x minus the margin scaled by scaleY.
		return (int) (toggleSprite.getX() - GameConfig.margin * GameConfig.scaleY);
	}

	public void setRightEdge(int right)
	{
		this.rightEdge = right;
	}
}
