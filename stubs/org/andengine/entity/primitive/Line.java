// Stand-in for AndEngine's Line: keeps its end points, draws nothing. Its position is the first
// end point.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
	private final float x2, y2;

	public Line(float x1, float y1, float x2, float y2, float lineWidth, VertexBufferObjectManager vbo) {
		super(x1, y1);
		this.x2 = x2;
		this.y2 = y2;
	}

	public float getX1() {
		return getX();
	}

	public float getY1() {
		return getY();
	}

	public float getX2() {
		return x2;
	}

	public float getY2() {
		return y2;
	}
}
