// Stand-in for AndEngine's Scene: the root entity; keeps touch areas and dispatches taps to them.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<ITouchArea> touchAreas = new CopyOnWriteArrayList<ITouchArea>();

	public void registerTouchArea(ITouchArea area) {
		touchAreas.add(area);
	}

	public boolean unregisterTouchArea(ITouchArea area) {
		return touchAreas.remove(area);
	}

	/**
	 * Offers a tap in scene coordinates to the touch areas, the last registered first; the first
	 * area that contains the point gets it relative to its corner, and the first that returns true
	 * ends the search. Returns whether an area handled it.
	 */
	public boolean onSceneTouchEvent(TouchEvent event) {
		float x = event.getX(), y = event.getY();
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			ITouchArea area = touchAreas.get(i);
			if (!area.contains(x, y)) {
				continue;
			}
			float localX = x, localY = y;
			if (area instanceof IEntity) {
				localX -= ((IEntity) area).getX();
				localY -= ((IEntity) area).getY();
			}
			if (area.onAreaTouched(event, localX, localY)) {
				return true;
			}
		}
		return false;
	}
}
