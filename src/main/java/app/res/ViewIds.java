/*
 * Names one int constant in a holder that cannot be instantiated.
 */
package app.res;

public final class ViewIds {
    private ViewIds() {}

    public static final int viewIdA = 2131165372;
}
