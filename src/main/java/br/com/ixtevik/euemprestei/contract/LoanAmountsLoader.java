/*
 * Contract for loading the current user's LoanAmounts in two stages. Register the callback with
 * setCallback before calling load, since load only throws synchronously and otherwise returns
 * nothing.
 */
package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;
import br.com.ixtevik.euemprestei.loan.model.LoanAmounts;

public interface LoanAmountsLoader {
    /**
     * Throws at once when no user is logged in. Amounts go to onLoanAmountsLoaded and failures to onError.
     */
    void load() throws UserNotLoggedInException;

    void setCallback(LoanAmountsCallback callback);

    interface LoanAmountsCallback {
        void onError(@NonNull Exception exception);

        void onLoanAmountsLoaded(@NonNull LoanAmounts amounts);
    }
}
