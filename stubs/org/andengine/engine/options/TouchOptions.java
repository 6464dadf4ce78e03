// Stand-in for AndEngine's TouchOptions: taps are delivered at once, so the interval changes nothing.
package org.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setTouchEventIntervalMilliseconds(long milliseconds) {
		return this;
	}
}
