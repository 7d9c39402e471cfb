/*
 * Contract for fetching the logged-in user's document without blocking the caller. setCallback is
 * meant to come before load, since load returns nothing and its result reaches the caller only
 * through the registered callback.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.document.UserDocument;

/**
 * Outcomes come only through CurrentUserCallback: a user document on success, an exception on failure.
 */
public interface CurrentUserLoader {
    /** Looks up the logged-in user and answers through the callback. */
    void load();

    void setCallback(CurrentUserCallback callback);

    interface CurrentUserCallback {
        void onUserLoaded(@NonNull UserDocument user);

        void onError(@NonNull Exception exception);
    }
}
