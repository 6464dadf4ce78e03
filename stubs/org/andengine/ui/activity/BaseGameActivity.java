// Stand-in for AndEngine's BaseGameActivity: an Activity that makes the engine and its view, and
// creates the game once it is first visible, as a device does when the GL surface appears.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final FontManager fontManager = new FontManager();
	private final TextureManager textureManager = new TextureManager();
	private boolean gameCreated;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setEngine(mEngine);
		setContentView(mRenderSurfaceView);
	}

	/** The first resume posts the creation of the game to the main looper. */
	@Override
	protected void onResume() {
		super.onResume();
		if (!gameCreated) {
			gameCreated = true;
			// Runs on the main thread here; AndEngine creates the game on its GL thread once the
			// surface is created.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					createResources();
				}
			});
		}
	}

	private void createResources() {
		try {
			onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					createScene();
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void createScene() {
		try {
			onCreateScene(new OnCreateSceneCallback() {
				@Override
				public void onCreateSceneFinished(Scene scene) {
					mEngine.setScene(scene);
					populateScene(scene);
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void populateScene(Scene scene) {
		try {
			onPopulateScene(scene, new OnPopulateSceneCallback() {
				// Empty here; AndEngine then calls onGameCreated and starts the game.
				@Override
				public void onPopulateSceneFinished() {
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Engine getEngine() {
		return mEngine;
	}

	/**
	 * Owned by the activity here; AndEngine returns the engine's manager.
	 */
	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}
}
