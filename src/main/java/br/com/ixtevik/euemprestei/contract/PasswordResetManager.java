/*
 * Contract for requesting a password reset by email. Empty or malformed addresses are refused
 * synchronously through checked exceptions. The request's outcome is reported later as onSuccess
 * or onError on the callback registered with setCallback.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.DomainException.EmptyEmailException;
import br.com.ixtevik.euemprestei.core.DomainException.InvalidEmailException;

public interface PasswordResetManager {

    /**
     * Email problems are thrown from the call itself. The outcome arrives through PasswordResetCallback.
     */
    void resetPassword(@NonNull String email) throws InvalidEmailException, EmptyEmailException;

    void setCallback(@NonNull PasswordResetCallback callback);

    interface PasswordResetCallback {
        void onError(@NonNull Exception exception);
        void onSuccess();
    }
}
