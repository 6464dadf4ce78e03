/*
 * Runnable that detaches the GameLayer's touchEntity from the layer's scene and unregisters it as
 * a touch area.
 */
package app.board;

class DetachTouchRunnable implements Runnable {
	final GameLayer gameLayer;
	
	DetachTouchRunnable(GameLayer gamelayer)
	{
		gameLayer = gamelayer;
	}

	@Override
	public void run() {
		gameLayer.scene.detachChild(gameLayer.touchEntity);
		gameLayer.scene.unregisterTouchArea(gameLayer.touchEntity);
	}
}
