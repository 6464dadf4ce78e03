// Stand-in for AndEngine's ITouchArea: something on a scene that can be tapped.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	boolean contains(float x, float y);

	/** x and y are relative to the area's top-left corner; true means the tap was handled. */
	boolean onAreaTouched(TouchEvent event, float localX, float localY);
}
