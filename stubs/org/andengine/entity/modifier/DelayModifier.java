// Stand-in for AndEngine's DelayModifier: changes nothing and ends after its duration.
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float duration) {
		super(duration, null);
	}
}
