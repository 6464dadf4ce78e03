// Stand-in for AndEngine's IModifier: only the type that modifier listeners receive.
package org.andengine.util.modifier;

public interface IModifier<T> {
}
