// Stand-in for AndEngine's MoveModifier: sets the start position at once and the end position
// when its duration has passed.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
	private final float fromX, toX, fromY, toY;

	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
		this(duration, fromX, toX, fromY, toY, null);
	}

	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY,
			IEntityModifierListener listener) {
		super(duration, listener);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void begin(IEntity item) {
		item.setPosition(fromX, fromY);
	}

	@Override
	protected void end(IEntity item) {
		item.setPosition(toX, toY);
	}
}
