// Stand-in for AndEngine's IGameInterface: the steps in which a game creates itself.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Lacks AndEngine's onGameCreated, onResumeGame, onPauseGame and onGameDestroyed steps.
 */
public interface IGameInterface {
	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene scene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}

	EngineOptions onCreateEngineOptions();

	void onCreateResources(OnCreateResourcesCallback callback) throws Exception;

	void onCreateScene(OnCreateSceneCallback callback) throws Exception;

	void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) throws Exception;
}
