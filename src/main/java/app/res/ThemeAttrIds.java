/*
 * Holds a fixed array of resource attribute ids and a default value of zero.
 */
package app.res;

public final class ThemeAttrIds {
    public static final int defaultValue = 0;
    public static final int[] attrIds = {16843071, 16843072, 2130837576, 2130837577, 2130837578, 2130837579, 2130837580, 2130837581, 2130837622, 2130837623, 2130837624, 2130837625, 2130837626};
}
