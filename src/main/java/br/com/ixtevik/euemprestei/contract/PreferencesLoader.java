/*
 * Contract for reading user preferences asynchronously; set a PreferencesCallback before calling
 * load to receive them. The callback declares no error method, so failures have no path through
 * this contract.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.UserPreferences;

public interface PreferencesLoader {
    void load();

    void setCallback(PreferencesCallback callback);

    interface PreferencesCallback {
        /**
         * load() completes through onPreferencesLoaded, which receives the user preferences.
         */
        void onPreferencesLoaded(@NonNull UserPreferences preferences);
    }
}
