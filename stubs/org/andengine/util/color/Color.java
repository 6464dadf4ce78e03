// Stand-in for AndEngine's Color: a colour with components from 0 to 1.
package org.andengine.util.color;

public class Color {
	public static final Color RED = new Color(1, 0, 0);

	private final float red, green, blue;

	public Color(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
