/*
 * Contract for recording a TransactionDocument. createTransaction declares checked exceptions for
 * a missing emitter, loan, receiver, value or transaction type, and the created transaction is
 * reported through onTransactionCreated on the callback given to setCallback.
 */
package br.com.ixtevik.euemprestei.contract;

import br.com.ixtevik.euemprestei.core.EmitterNullException;
import br.com.ixtevik.euemprestei.core.LoanNullException;
import br.com.ixtevik.euemprestei.core.ReceiverNullException;
import br.com.ixtevik.euemprestei.core.TransactionTypeMissingException;
import br.com.ixtevik.euemprestei.core.ValueNullException;
import br.com.ixtevik.euemprestei.document.TransactionDocument;

public interface TransactionManager {
    void createTransaction(TransactionDocument transaction) throws EmitterNullException,
            LoanNullException, ReceiverNullException, ValueNullException, TransactionTypeMissingException;

    void setCallback(TransactionCallback callback);

    interface TransactionCallback {
        void onTransactionCreated(TransactionDocument transaction);
    }
}
