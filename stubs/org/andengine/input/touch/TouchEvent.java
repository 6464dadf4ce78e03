// Stand-in for AndEngine's TouchEvent: a tap's action and its point in scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;

	private final int action;
	private final float x, y;

	public TouchEvent(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
