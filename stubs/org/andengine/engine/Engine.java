// Stand-in for AndEngine's Engine: holds the camera and the current scene; the main looper plays
// the update thread.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {
	private final Camera camera;
	private final Handler updateThread = new Handler(Looper.getMainLooper());
	private volatile Scene scene;

	public Engine(EngineOptions options) {
		camera = options.getCamera();
	}

	public Camera getCamera() {
		return camera;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	/** Runs the task on the main looper's next turn, from whatever thread it is called. */
	public void runOnUpdateThread(Runnable task) {
		updateThread.post(task);
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		handler.onRegistered();
	}
}
