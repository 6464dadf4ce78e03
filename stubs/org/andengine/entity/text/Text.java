// Stand-in for AndEngine's Text: keeps its string and measures it with the font; draws nothing.
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final Font font;
	private volatile CharSequence text;

	public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbo) {
		this(x, y, font, text, text.length(), vbo);
	}

	public Text(float x, float y, Font font, CharSequence text, int maxChars, VertexBufferObjectManager vbo) {
		super(x, y, 0, 0);
		this.font = font;
		setText(text);
	}

	public CharSequence getText() {
		return text;
	}

	/** Sets the string and takes its width and height from the font's typeface and size. */
	public void setText(CharSequence text) {
		Paint paint = new Paint();
		paint.setTypeface(font.getTypeface());
		paint.setTextSize(font.getSize());
		Paint.FontMetrics metrics = paint.getFontMetrics();
		this.text = text;
		setSize(paint.measureText(text, 0, text.length()), metrics.descent - metrics.ascent);
	}
}
