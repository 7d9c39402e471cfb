/*
 * Contract for signing out asynchronously. Register a LogoutCallback before calling logout so the
 * success or error notification has a receiver.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

public interface LogoutManager {
    /**
     * logout returns nothing. Completion and errors arrive only through LogoutCallback.
     */
    void logout();

    void setCallback(LogoutCallback callback);

    interface LogoutCallback {
        void onLogoutError(@NonNull Exception exception);
        void onLoggedOut();
    }
}
