// Stand-in for AndEngine's BitmapTextureAtlas: remembers which asset is placed at each spot;
// no pixels are kept.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final int width, height;
	// Asset path by "x,y" of its top-left corner.
	private final Map<String, String> sources = new ConcurrentHashMap<String, String>();

	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void load() {
	}

	public void clearTextureAtlasSources() {
		sources.clear();
	}

	/** The asset now placed with its corner at (x, y), or null if none is. */
	public String getAssetPath(int x, int y) {
		return sources.get(x + "," + y);
	}

	/** Places an asset of the given size; like loading on a device, it must fit in the atlas. */
	void place(String assetPath, int x, int y, int w, int h) {
		if (x < 0 || y < 0 || x + w > width || y + h > height) {
			throw new IllegalArgumentException("Asset " + assetPath + " (" + w + "x" + h + " at " + x + "," + y
					+ ") does not fit in a " + width + "x" + height + " atlas");
		}
		sources.put(x + "," + y, assetPath);
	}
}
