// Stand-in for AndEngine's RectangularShape: a sized entity that can be registered as a touch area.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements ITouchArea {
	protected RectangularShape(float x, float y, float width, float height) {
		super(x, y);
		setSize(width, height);
	}

	/** Handles no tap unless a subclass overrides it. */
	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}
}
