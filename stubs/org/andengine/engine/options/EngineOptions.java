// Stand-in for AndEngine's EngineOptions: keeps the camera; the other options change nothing here.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera camera;
	private final AudioOptions audioOptions = new AudioOptions();
	private final TouchOptions touchOptions = new TouchOptions();

	/**
	 * AndEngine stores fullscreen, orientation and the resolution policy as well; this stub drops
	 * all three.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy,
			Camera camera) {
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public TouchOptions getTouchOptions() {
		return touchOptions;
	}

	public EngineOptions setWakeLockOptions(WakeLockOptions wakeLockOptions) {
		return this;
	}
}
