// Stand-in for AndEngine's TimerHandler: once registered, calls back on the main looper after its
// time, and again each time if it resets itself, until unregistered.
package org.andengine.engine.handler.timer;

import android.os.Handler;
import android.os.Looper;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final long delayMs;
	private final boolean autoReset;
	private final ITimerCallback callback;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (autoReset) {
				handler.postDelayed(this, delayMs);
			}
			callback.onTimePassed(TimerHandler.this);
		}
	};

	public TimerHandler(float seconds, ITimerCallback callback) {
		this(seconds, false, callback);
	}

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		this.delayMs = (long) (seconds * 1000);
		this.autoReset = autoReset;
		this.callback = callback;
	}

	@Override
	public void onRegistered() {
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, delayMs);
	}

	@Override
	public void onUnregistered() {
		handler.removeCallbacks(tick);
	}
}
