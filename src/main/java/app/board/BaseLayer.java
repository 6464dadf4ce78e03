/*
 * Base for the board's layers, holding the scene, engine and game that subclasses use to load and
 * attach entities.
 */
package app.board;

import com.ixrano.onet.MainGame;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public abstract class BaseLayer {

	public Scene scene = null;
	public Engine engine = null;
	public MainGame game = null;

	public void attachTo(Scene scene) {
		this.scene = scene;
	}

	public void loadTextures() {
	}
}
