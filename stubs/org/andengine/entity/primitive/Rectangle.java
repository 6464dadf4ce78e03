// Stand-in for AndEngine's Rectangle: keeps state, draws nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends RectangularShape {
	public Rectangle(float x, float y, float width, float height, VertexBufferObjectManager vbo) {
		super(x, y, width, height);
	}
}
