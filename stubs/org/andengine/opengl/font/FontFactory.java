// Stand-in for AndEngine's FontFactory: makes a Font on a new atlas of the given size.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	public static Font create(FontManager fontManager, TextureManager textureManager, int width, int height,
			Typeface typeface, float size, boolean antiAlias, int color) {
		return new Font(fontManager, new BitmapTextureAtlas(textureManager, width, height, TextureOptions.DEFAULT),
				typeface, size, antiAlias, color);
	}
}
