// Stand-in for AndEngine's AnimatedSprite: its frame never changes.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	public AnimatedSprite(float x, float y, float width, float height, TiledTextureRegion region,
			VertexBufferObjectManager vbo) {
		super(x, y, width, height, region, vbo);
	}

	/**
	 * Empty here; AndEngine's animate cycles tile frames.
	 */
	public void animate(long frameDurationMs) {
	}
}
