package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.UserPreferences;

public interface AccountManager {
    void logout();

    void setCallback(AccountCallback callback);

    interface AccountCallback {
        /**
         * Logout completes through onLogout, which receives the user preferences.
         */
        void onLogout(@NonNull UserPreferences preferences);
    }
}
