// Stand-in for AndEngine's ITextureRegion: a rectangle on a texture atlas.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	int getTextureX();

	int getTextureY();

	ITexture getTexture();

	/** Stand-in addition: the asset the atlas now holds at this region's place, or null. */
	String getAssetPath();
}
