// Stand-in for AndEngine's TiledTextureRegion: an asset cut into a grid of equal tiles; its width
// and height are one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
	private final int columns, rows;

	public TiledTextureRegion(BitmapTextureAtlas atlas, int x, int y, float totalWidth, float totalHeight,
			int columns, int rows) {
		super(atlas, x, y, totalWidth / columns, totalHeight / rows);
		this.columns = columns;
		this.rows = rows;
	}

	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(getTexture(), getTextureX(), getTextureY(), getWidth() * columns,
				getHeight() * rows, columns, rows);
	}
}
