// Stand-in for AndEngine's Camera: the visible part of the scene, in scene coordinates.
package org.andengine.engine.camera;

public class Camera {
	private final float width, height;

	public Camera(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
