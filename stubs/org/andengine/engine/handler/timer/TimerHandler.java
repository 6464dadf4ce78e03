// Stand-in for AndEngine's TimerHandler: once registered, calls back on the main looper after its time.
package org.andengine.engine.handler.timer;

import android.os.Handler;
import android.os.Looper;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final long delayMs;
	private final ITimerCallback callback;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			callback.onTimePassed(TimerHandler.this);
		}
	};

	public TimerHandler(float seconds, ITimerCallback callback) {
		this.delayMs = (long) (seconds * 1000);
		this.callback = callback;
	}

	@Override
	public void onRegistered() {
		// This is a wall-clock delay, not AndEngine's frame-counted one; registering again
		// restarts it.
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, delayMs);
	}
}
