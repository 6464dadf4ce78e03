package app.board;

import org.andengine.entity.text.Text;

/**
 * Detaches one finished message from its layer's scene; any exception is swallowed.
 */
class RemoveTextRunnable implements Runnable {
	final FadingMessage fadingMessage;
	final Text text;

	RemoveTextRunnable(FadingMessage msg, Text obj) {
		fadingMessage = msg;
		text = obj;
	}

	@Override
	public void run() {
		try {
			fadingMessage.scene.detachChild(text);
		} catch (Exception ex) {
		}
	}
}
