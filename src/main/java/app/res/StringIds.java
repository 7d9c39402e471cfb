/*
 * Names three int constants in a holder whose private constructor blocks instances.
 */
package app.res;

public final class StringIds {
    private StringIds() {}

    public static final int stringIdA = 2131689532;
    public static final int stringIdB = 2131689533;
    public static final int stringIdC = 2131689657;
}
