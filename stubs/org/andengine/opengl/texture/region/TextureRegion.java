// Stand-in for AndEngine's TextureRegion: a place and size on an atlas; shows whatever asset the
// atlas now holds there.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas atlas;
	private final int x, y;
	private final float width, height;

	public TextureRegion(BitmapTextureAtlas atlas, int x, int y, float width, float height) {
		this.atlas = atlas;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	public int getTextureX() {
		return x;
	}

	public int getTextureY() {
		return y;
	}

	public BitmapTextureAtlas getTexture() {
		return atlas;
	}

	@Override
	public String getAssetPath() {
		return atlas.getAssetPath(x, y);
	}
}
