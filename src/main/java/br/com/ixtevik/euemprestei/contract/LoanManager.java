/*
 * Contract for creating a loan from its emitter, receiver, title, dates, description and value.
 * createLoan declares a checked exception for each required input it may reject, so callers must
 * handle them.
 */
package br.com.ixtevik.euemprestei.contract;

import br.com.ixtevik.euemprestei.core.CurrencyNullException;
import br.com.ixtevik.euemprestei.core.DateNullException;
import br.com.ixtevik.euemprestei.core.DescriptionEmptyException;
import br.com.ixtevik.euemprestei.core.EmitterNullException;
import br.com.ixtevik.euemprestei.core.ReceiverNullException;
import br.com.ixtevik.euemprestei.core.ValueNullException;
import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.ReceiverDocument;

import java.util.Date;

public interface LoanManager {
    /**
     * Returns nothing; the created Loan is delivered through onLoanCreated on the callback given
     * to setCallback.
     */
    void createLoan(Emitter emitter, ReceiverDocument receiver, String title, Date startedAt, Date endedAt,
                    String description, Double value) throws CurrencyNullException, DateNullException,
            DescriptionEmptyException, EmitterNullException, ReceiverNullException, ValueNullException;

    void setCallback(LoanCallback callback);

    interface LoanCallback {
        void onLoanCreated(Loan loan);
    }
}
