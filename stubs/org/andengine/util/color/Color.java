// Stand-in for AndEngine's Color: an immutable RGBA value with components from 0 to 1.
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color BLUE = new Color(0, 0, 1);

	private final float red, green, blue, alpha;

	public Color(float red, float green, float blue) {
		this(red, green, blue, 1);
	}

	public Color(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public float getAlpha() {
		return alpha;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Color)) {
			return false;
		}
		Color c = (Color) o;
		return red == c.red && green == c.green && blue == c.blue && alpha == c.alpha;
	}

	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(new float[] { red, green, blue, alpha });
	}

	@Override
	public String toString() {
		return "Color[" + red + ", " + green + ", " + blue + ", " + alpha + "]";
	}
}
