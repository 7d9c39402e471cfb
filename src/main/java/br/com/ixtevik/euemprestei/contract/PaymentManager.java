package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.document.UserDocument;

/**
 * Outcomes come only through PaymentCallback: a user document on success, an exception on failure.
 */
public interface PaymentManager {
    /** Looks up the logged-in user and answers through the callback; nothing is cancelled. */
    void cancel();

    void setCallback(PaymentCallback callback);

    interface PaymentCallback {
        void onUserLoaded(@NonNull UserDocument user);

        void onError(@NonNull Exception exception);
    }
}
