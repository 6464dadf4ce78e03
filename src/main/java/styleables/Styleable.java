/*
 * Constant int arrays of attribute ids, with index constants for looking entries up by position.
 */
package styleables;

public final class Styleable {
    public static final int ATTRS_FIRST = 0;
    // index of android:layout_gravity in LAYOUT_ATTRS
    public static final int LAYOUT_ATTRS_GRAVITY = 0;
    public static final int[] ATTRS = {2130837677, 2130837745};
    public static final int[] LAYOUT_ATTRS = {16842931, 2130837680, 2130837681, 2130837682, 2130837683, 2130837684, 2130837685};
}
