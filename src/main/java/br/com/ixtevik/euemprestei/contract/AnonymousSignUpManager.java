/*
 * Contract for an anonymous sign-up whose outcome arrives asynchronously. Register an
 * AnonymousSignUpCallback with setCallback before calling signUp, because signUp itself returns
 * nothing.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.document.UserDocument;

public interface AnonymousSignUpManager {

    /**
     * signUp returns nothing. The user document or the failure arrives through AnonymousSignUpCallback.
     */
    void signUp();

    void setCallback(AnonymousSignUpCallback callback);

    interface AnonymousSignUpCallback {
        void onSignedUp(@NonNull UserDocument user);

        void onSignUpError(@NonNull Exception exception);
    }
}
