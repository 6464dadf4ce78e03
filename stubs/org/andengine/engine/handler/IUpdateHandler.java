// Stand-in for AndEngine's IUpdateHandler: no frames are run here, so a handler keeps its own time
// from registration on.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	/** Stand-in hook: called when registered with an Engine. */
	void onRegistered();
}
