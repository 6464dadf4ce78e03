// Stand-in for AndEngine's Line: draws nothing. Its position is the first end point.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
	public Line(float x1, float y1, float x2, float y2, float lineWidth, VertexBufferObjectManager vbo) {
		super(x1, y1);
	}
}
