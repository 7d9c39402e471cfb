/*
 * Names four int values as compile-time constants, so each reader compiles the number in directly.
 */
package app.res;

public final class DrawableIds {
    private DrawableIds() {}

    public static final int drawableIdA = 2130837506;
    public static final int drawableIdB = 2130837507;
    public static final int drawableIdC = 2130837513;
    public static final int drawableIdD = 2130837514;
}
