/*
 * Shows a header button that turns sound on or off. loadTextures and setRightEdge must run before
 * attachTo, which sizes and places the sprite from them. On press, GameConfig.soundOn is flipped
 * only while refreshAudio runs, so the audio reacts at once, and then it is restored. On release
 * the flag flips for good, the button image is swapped in the same atlas and the setting is saved
 * through GamePrefs.
 */
package app.board;

import com.ixrano.onet.GamePrefs;
import com.ixrano.onet.Menu;

import app.config.GameConfig;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class SoundToggleScene extends BaseLayer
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
		final int x = rightEdge - w;
		toggleSprite = new Sprite(x, (GameConfig.headerHeight - h) / 2, w, h, toggleRegion, game.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent event, float px, float py)
			{
				if (event.getAction() == TouchEvent.ACTION_DOWN)
				{
					// Flipping before and after the refresh leaves soundOn unchanged, so a full
					// press and release toggles the flag once, on release.
					GameConfig.soundOn = !GameConfig.soundOn; //change background sound
					Menu.getSoundEffects().refreshAudio();
					GameConfig.soundOn = !GameConfig.soundOn;
					toggleSprite.setScale(1.1f);
				}
				else
					if (event.getAction() == TouchEvent.ACTION_UP)
					{
						toggleSprite.setScale(1f);
						// The real toggle. The image and the saved preference below follow this
						// new value.
						GameConfig.soundOn = !GameConfig.soundOn;
						atlas.clearTextureAtlasSources();
						if (GameConfig.soundOn)
							toggleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game, "sound_on.png", 0, 0);
						else
							toggleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game, "sound_off.png", 0, 0);
						new GamePrefs(game).setSound(GameConfig.soundOn);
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
		atlas = new BitmapTextureAtlas(game.getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		if (GameConfig.soundOn)
		{
			toggleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game, "sound_on.png", 0, 0);
		}
		else
			toggleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game, "sound_off.png", 0, 0);
		atlas.load();
	}

	public void setRightEdge(int right)
	{
		rightEdge = right;
	}

	public int getSpriteX()
	{
		// Left x of the sprite minus the margin scaled by scaleY.
		return (int) (toggleSprite.getX() - GameConfig.margin * GameConfig.scaleY);
	}
}
