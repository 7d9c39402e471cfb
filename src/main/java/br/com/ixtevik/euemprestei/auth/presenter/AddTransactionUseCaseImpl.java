/*
 * Validates a new transaction, stores it, recomputes the paid total and status of its loan, and
 * later notifies a registered callback. createTransaction first sets the loan id on the
 * transaction repository. The id given to the transaction and the loan id passed to the status
 * update are both read back from that repository, so that call must come first. The status update
 * is two nested callbacks: the transaction query yields a sum of payments, which is then written
 * onto the fetched loan. The callback is scheduled without waiting for the save or the update.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import android.os.Handler;

import com.google.firebase.firestore.DocumentReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;
import br.com.ixtevik.euemprestei.core.EmitterNullException;
import br.com.ixtevik.euemprestei.core.LoanNullException;
import br.com.ixtevik.euemprestei.core.ReceiverNullException;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.ResultKt;
import br.com.ixtevik.euemprestei.core.TransactionTypeMissingException;
import br.com.ixtevik.euemprestei.core.ValueNullException;
import br.com.ixtevik.euemprestei.core.base.FirestoreRepository;
import br.com.ixtevik.euemprestei.contract.TransactionManager;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.LoanStatus;
import br.com.ixtevik.euemprestei.document.LoanType;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddTransactionUseCaseImpl implements TransactionManager {

    private final TransactionRepository transactionRepository;
    private final LoanReferenceRepository loanRepository;
    /**
     * Read when the delayed Runnable fires, not when createTransaction is called, so a callback
     * set or cleared during the delay decides who is told; null means nobody is.
     */
    private TransactionCallback listener;

    public AddTransactionUseCaseImpl(@NotNull TransactionRepository transactionRepository,
                                     @NotNull LoanReferenceRepository loanRepository) {

        this.transactionRepository = transactionRepository;
        this.loanRepository = loanRepository;
    }


    private void saveTransaction(final TransactionDocument transaction) {
        FirestoreRepository.FirestoreRepositoryDefaults.addDefault(transactionRepository, transaction, null, 2, null);
    }

    // Sums the payment transactions and stores the paid value and status on the loan.
    private void updateLoanStatus(final String loanId) {
        // Resolved before the query starts so the inner callback can fetch this loan once the
        // payment total is known.
        final DocumentReference loanDocument = loanRepository.getDocumentById(loanId);
        final class TransactionsLambda extends Lambda<Unit>
                implements Function1<Result<? extends List<? extends TransactionDocument>>, Unit> {
            TransactionsLambda() {
                super(1);
            }

            @Override
            public Unit invoke(Result<? extends List<? extends TransactionDocument>> it) {
                // The raw cast only drops the wildcard so the typed handler below can take the
                // result.
                onTransactions((Result) it);
                return Unit.INSTANCE;
            }

            public final void onTransactions(@NotNull Result<? extends List<TransactionDocument>> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                List<TransactionDocument> transactions;
                // A failed or null result leaves the loan untouched; a successful empty list
                // carries on and sums to 0.
                List successOrNull = ResultKt.getOrNull(result);
                if (successOrNull == null || (transactions = successOrNull) == null) {
                    return;
                }
                List<TransactionDocument> payments = new ArrayList<>();
                for (TransactionDocument transaction : transactions) {
                    Integer type = transaction.getType();
                    // Only transactions whose type equals LoanType.PAIMENT's type count; null
                    // types and other types are skipped.
                    if (type != null && type == LoanType.PAIMENT.getType()) {
                        payments.add(transaction);
                    }
                }
                double paid = 0.0d;
                for (TransactionDocument transactionDocument : payments) {
                    Double value = transactionDocument.getValue();
                    // A payment with no value adds 0, e.g. values 30.0, null and 20.0 give 50.0.
                    paid += value != null ? value.doubleValue() : 0.0d;
                }
                // Final copy so the loan callback below can capture it.
                final double totalPaid = paid;
                final class LoanLambda extends Lambda<Unit> implements Function1<Result<? extends Loan>, Unit> {
                    LoanLambda() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(Result<? extends Loan> result) {
                        onResult((Result) result);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(@NotNull Result<Loan> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Loan loan = ResultKt.getOrNull(it);
                        if (loan != null) {
                            Double loanValue = loan.getValue();
                            // A loan with no value is not rewritten, so its paid value and status
                            // stay as they were.
                            if (loanValue != null) {
                                double totalValue = loanValue.doubleValue();
                                loan.setPaidValue(totalPaid);
                                // PAID once the sum reaches the loan value: on a 50.0 loan, 50.0
                                // paid gives PAID and 40.0 gives UNPAID; a loan value of 0 counts
                                // as PAID even with no payments.
                                loan.setStatus((totalPaid >= totalValue ? LoanStatus.PAID : LoanStatus.UNPAID).getStatus());
                                FirestoreRepository.FirestoreRepositoryDefaults.addDefault(loanRepository, loan, null, 2, null);
                            }
                        }
                    }
                }
                // The loan is fetched only inside the query callback, so the write uses the
                // finished total.
                loanRepository.fetchDocument(loanDocument, new LoanLambda());
            }
        }
        // Only starts the chain; updateLoanStatus returns before either callback has run.
        transactionRepository.query(transactionRepository.getCollection(), new TransactionsLambda());
    }


    @Override
    public void createTransaction(@NotNull final TransactionDocument transaction)
            throws EmitterNullException, LoanNullException, ReceiverNullException, ValueNullException, TransactionTypeMissingException {

        // Checks run in this order and the first missing field wins, e.g. a transaction lacking
        // both receiver and value throws ReceiverNullException; nothing is saved when any check
        // fails.
        if (transaction.getEmitter() == null) {
            throw EmitterNullException.INSTANCE;
        } else if (transaction.getReceiver() == null) {
            throw ReceiverNullException.INSTANCE;
        } else if (transaction.getLoanId() == null) {
            throw LoanNullException.INSTANCE;
        } else if (transaction.getType() == null) {
            throw TransactionTypeMissingException.INSTANCE;
        } else if (transaction.getValue() == null) {
            throw ValueNullException.INSTANCE;
        } else {
            String loanId = transaction.getLoanId();
            transactionRepository.setLoanId(loanId == null ? "" : loanId);
            // The id is taken from the repository only after its loan id has been set.
            transaction.setId(transactionRepository.getId());

            saveTransaction(transaction);
            // Passes the loan id read back from the repository, the one set above.
            updateLoanStatus(transactionRepository.getLoanId());
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; the callback runs there 400 ms later, a fixed delay that does not wait
            // for the save or the loan update.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    TransactionCallback callback = getListener();
                    if (callback != null) {
                        callback.onTransactionCreated(transaction);
                    }
                }
            }, 400);
        }
    }

    @Override
    public void setCallback(@Nullable TransactionCallback transactionCallback) {
        // Null clears the listener, so a pending delayed notification finds nothing to call.
        this.listener = transactionCallback;
    }

    @Nullable
    public TransactionCallback getListener() {
        return this.listener;
    }
}
