/*
 * Names one int constant; the private constructor stops instances of the holder.
 */
package app.res;

public final class LayoutIds {
    private LayoutIds() {}

    public static final int layoutIdA = 2131361794;
}
