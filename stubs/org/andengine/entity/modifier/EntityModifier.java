// Stand-in for AndEngine's EntityModifier: starts at once, ends on the main looper after its
// duration with no frames in between.
package org.andengine.entity.modifier;

import android.os.Handler;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final float duration;
	private final IEntityModifierListener listener;

	protected EntityModifier(float duration, IEntityModifierListener listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** Puts item at the start values. */
	protected void begin(IEntity item) {
	}

	/** Puts item at the end values. */
	protected void end(IEntity item) {
	}

	@Override
	public void start(final IEntity item, Handler handler, final Runnable whenDone) {
		if (listener != null) {
			listener.onModifierStarted(this, item);
		}
		begin(item);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				end(item);
				if (listener != null) {
					listener.onModifierFinished(EntityModifier.this, item);
				}
				if (whenDone != null) {
					whenDone.run();
				}
			}
		}, (long) (duration * 1000));
	}
}
