// Stand-in for AndEngine's RenderSurfaceView: a plain view that draws nothing and hands taps to the
// engine's current scene.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context context) {
		super(context);
	}

	public void setEngine(Engine engine) {
		this.engine = engine;
	}

	/** Maps the tap from view to camera coordinates (when the view has a size) and offers it to the scene. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Scene scene = engine == null ? null : engine.getScene();
		if (scene == null) {
			return true;
		}
		float x = event.getX(), y = event.getY();
		Camera camera = engine.getCamera();
		if (getWidth() > 0 && getHeight() > 0) {
			x = x * camera.getWidth() / getWidth();
			y = y * camera.getHeight() / getHeight();
		}
		scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), x, y));
		return true;
	}
}
