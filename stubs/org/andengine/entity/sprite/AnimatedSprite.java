// Stand-in for AndEngine's AnimatedSprite: records that it animates; its frame never changes.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private volatile boolean animationRunning;

	public AnimatedSprite(float x, float y, float width, float height, TiledTextureRegion region,
			VertexBufferObjectManager vbo) {
		super(x, y, width, height, region, vbo);
	}

	public void animate(long frameDurationMs) {
		animationRunning = true;
	}

	public boolean isAnimationRunning() {
		return animationRunning;
	}
}
