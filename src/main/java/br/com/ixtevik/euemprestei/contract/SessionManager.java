package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.DomainException.EmptyEmailException;
import br.com.ixtevik.euemprestei.core.DomainException.InvalidEmailException;

public interface SessionManager {

    /**
     * Email problems are thrown from the call itself. The outcome arrives through SessionCallback.
     */
    void authenticate(@NonNull String email) throws InvalidEmailException, EmptyEmailException;

    void setCallback(@NonNull SessionCallback callback);

    interface SessionCallback {
        void onError(@NonNull Exception exception);
        void onSuccess();
    }
}
