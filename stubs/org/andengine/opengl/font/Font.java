// Stand-in for AndEngine's Font: keeps the typeface and size that Text measures with.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture texture;
	private final Typeface typeface;
	private final float size;

	public Font(FontManager fontManager, ITexture texture, Typeface typeface, float size, boolean antiAlias,
			int color) {
		this.texture = texture;
		this.typeface = typeface;
		this.size = size;
	}

	public void load() {
		texture.load();
	}

	public Typeface getTypeface() {
		return typeface;
	}

	public float getSize() {
		return size;
	}
}
