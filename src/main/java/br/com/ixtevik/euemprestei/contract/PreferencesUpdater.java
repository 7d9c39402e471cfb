/*
 * Contract for writing UserPreferences. update returns nothing and takes no callback, so it
 * reports no outcome.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.UserPreferences;

public interface PreferencesUpdater {
    /**
     * Stores the given user preferences. The argument is declared non-null.
     */
    void update(@NonNull UserPreferences preferences);
}
