/*
 * Immutable value holding one flag, canShowAllLoans, with equality, hash and text output based
 * only on that flag.
 */
package br.com.ixtevik.euemprestei.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserPreferences {
    private final boolean canShowAllLoans;

    public final boolean getCanShowAllLoans() {
        return this.canShowAllLoans;
    }

    public UserPreferences(boolean canShowAllLoans) {
        this.canShowAllLoans = canShowAllLoans;
    }

    // Default-argument constructor: bit 0 of the mask selects the default value false
    public UserPreferences(boolean canShowAllLoans, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : canShowAllLoans);
    }

    /**
     * No-argument form: mask 1 selects the default, so canShowAllLoans is false.
     */
    public UserPreferences() {
        this(false, 1, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        // Produces, for example, UserPreferences(canShowAllLoans=true).
        return "UserPreferences(canShowAllLoans=" + this.canShowAllLoans + ")";
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, so equal objects share a hash.
        int hash = this.canShowAllLoans ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // null fails instanceof, so equals(null) returns false.
            if (other instanceof UserPreferences) {
                UserPreferences preferences = (UserPreferences)other;
                if (this.canShowAllLoans == preferences.canShowAllLoans) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
