/*
 * Contract for signing in with email and password. login raises checked exceptions for an invalid
 * or empty email or an empty password, and the outcome comes back through the LoginCallback set
 * with setCallback, as onLogin or onError.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.DomainException.EmptyEmailException;
import br.com.ixtevik.euemprestei.core.DomainException.EmptyPasswordException;
import br.com.ixtevik.euemprestei.core.DomainException.InvalidEmailException;
import br.com.ixtevik.euemprestei.document.UserDocument;

public interface LoginManager {

    void login(@NonNull String email, @NonNull String password) throws InvalidEmailException,
            EmptyEmailException, EmptyPasswordException;

    void setCallback(LoginCallback callback);

    interface LoginCallback {
        void onError(@NonNull Exception exception);
        void onLogin(@NonNull UserDocument user);
    }
}
