package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;
import br.com.ixtevik.euemprestei.loan.model.LoanAmounts;

public interface ReportManager {
    /**
     * Throws at once when no user is logged in. Amounts go to onReport and failures to onError.
     */
    void load() throws UserNotLoggedInException;

    void setCallback(ReportCallback callback);

    interface ReportCallback {
        void onError(@NonNull Exception exception);

        void onReport(@NonNull LoanAmounts amounts);
    }
}
