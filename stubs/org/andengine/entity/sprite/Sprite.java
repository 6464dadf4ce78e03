// Stand-in for AndEngine's Sprite: keeps state, draws nothing.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
	private final ITextureRegion region;

	/**
	 * Ignores vbo; AndEngine builds the vertex buffer from it.
	 */
	public Sprite(float x, float y, float width, float height, ITextureRegion region,
			VertexBufferObjectManager vbo) {
		super(x, y, width, height);
		this.region = region;
	}

	public ITextureRegion getTextureRegion() {
		return region;
	}
}
