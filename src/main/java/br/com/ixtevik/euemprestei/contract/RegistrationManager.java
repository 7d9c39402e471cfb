/*
 * Contract for creating an account from name, email, password and phone. register declares checked
 * exceptions for empty fields, a malformed email and a too-short phone, so input problems surface
 * at the call. The result comes back through the RegistrationCallback given to setCallback, as
 * onRegistered without data or onError with the exception.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.DomainException.EmptyEmailException;
import br.com.ixtevik.euemprestei.core.DomainException.EmptyNameException;
import br.com.ixtevik.euemprestei.core.DomainException.EmptyPasswordException;
import br.com.ixtevik.euemprestei.core.DomainException.EmptyPhoneException;
import br.com.ixtevik.euemprestei.core.DomainException.InvalidEmailException;
import br.com.ixtevik.euemprestei.core.DomainException.ShortPhoneException;

public interface RegistrationManager {

    void register(@NonNull String name, @NonNull String email, @NonNull String password, @NonNull String phone)
            throws InvalidEmailException, EmptyEmailException, EmptyNameException, EmptyPasswordException,
            EmptyPhoneException, ShortPhoneException;

    void setCallback(RegistrationCallback callback);

    interface RegistrationCallback {
        void onRegistered();
        void onError(@NonNull Exception exception);
    }
}
