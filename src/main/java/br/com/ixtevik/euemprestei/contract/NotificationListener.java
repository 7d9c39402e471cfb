package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.UserPreferences;

public interface NotificationListener {
    /**
     * Receives user preferences. The argument is declared non-null.
     */
    void onNotification(@NonNull UserPreferences preferences);
}
