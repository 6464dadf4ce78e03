// Stand-in for AndEngine's SequenceEntityModifier: runs its parts one after another, then calls
// its own listener.
package org.andengine.entity.modifier;

import android.os.Handler;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifierListener listener;
	private final IEntityModifier[] parts;

	public SequenceEntityModifier(IEntityModifierListener listener, IEntityModifier... parts) {
		this.listener = listener;
		this.parts = parts;
	}

	@Override
	public void start(IEntity item, Handler handler, Runnable whenDone) {
		if (listener != null) {
			listener.onModifierStarted(this, item);
		}
		startPart(0, item, handler, whenDone);
	}

	private void startPart(final int index, final IEntity item, final Handler handler, final Runnable whenDone) {
		if (index < parts.length) {
			// Chained by callbacks here; AndEngine advances parts from frame updates.
			parts[index].start(item, handler, new Runnable() {
				@Override
				public void run() {
					startPart(index + 1, item, handler, whenDone);
				}
			});
			return;
		}
		if (listener != null) {
			listener.onModifierFinished(this, item);
		}
		if (whenDone != null) {
			whenDone.run();
		}
	}
}
