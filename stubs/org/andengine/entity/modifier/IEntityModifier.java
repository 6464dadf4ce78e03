// Stand-in for AndEngine's IEntityModifier: a change of an entity that ends after a duration.
package org.andengine.entity.modifier;

import android.os.Handler;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
	interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> modifier, IEntity item);

		void onModifierFinished(IModifier<IEntity> modifier, IEntity item);
	}

	/**
	 * Stand-in hook called by Entity.registerEntityModifier: applies the start values to item at
	 * once, then posts the end values, the finished call and whenDone (may be null) to handler.
	 */
	void start(IEntity item, Handler handler, Runnable whenDone);
}
