/*
 * Detaches one fading message's Text from its scene; FadingMessage posts it to the update thread,
 * and exceptions are swallowed.
 */
package app.board;

import org.andengine.entity.text.Text;

class RemoveTextRunnable implements Runnable {
	final FadingMessage fadingMessage;
	final Text text;

	RemoveTextRunnable(FadingMessage fadingMessage, Text text) {
		this.fadingMessage = fadingMessage;
		this.text = text;
	}

	@Override
	public void run() {
		try {
			fadingMessage.scene.detachChild(text);
		} catch (Exception ex) {
		}
	}
}
