// Stand-in for AndEngine's RatioResolutionPolicy: nothing is laid out here, so it holds nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float width, float height) {
	}
}
