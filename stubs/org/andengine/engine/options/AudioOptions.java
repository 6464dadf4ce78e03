// Stand-in for AndEngine's AudioOptions: the game plays its sound itself, so the flags change nothing.
package org.andengine.engine.options;

public class AudioOptions {
	public AudioOptions setNeedsMusic(boolean needsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(boolean needsSound) {
		return this;
	}
}
