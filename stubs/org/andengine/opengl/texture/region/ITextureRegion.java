// Stand-in for AndEngine's ITextureRegion: a rectangle on a texture atlas.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	/** Stand-in addition: the asset the atlas now holds at this region's place, or null. */
	String getAssetPath();
}
