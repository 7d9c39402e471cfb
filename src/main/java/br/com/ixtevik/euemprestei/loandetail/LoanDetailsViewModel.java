/*
 * Holds the state of the loan detail screen by running four use cases through pairs of success and
 * failure callbacks. Results go into two LiveData streams: one holds the loaded Loan and one holds
 * a Result wrapping the transaction list. Each success callback forwards to a private handler, and
 * a failure from any of the four operations ends up in the transactions stream as a Failure.
 * deleteTransaction reads the current loan from the loan stream, so loadLoan must have succeeded
 * first. onCleared disposes all four use cases when the owning scope goes away.
 */
package br.com.ixtevik.euemprestei.loandetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.contract.DeleteTransactionUseCase;
import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.GetTransactionsUseCase;
import br.com.ixtevik.euemprestei.contract.DeleteLoanUseCase;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.TransactionDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LoanDetailsViewModel extends ViewModel {
    private final GetLoanUseCase getLoanInteractor;
    private final GetTransactionsUseCase getTransactionsInteractor;
    private final DeleteLoanUseCase deleteLoanInteractor;
    private final DeleteTransactionUseCase deleteTransactionInteractor;

    /**
     * Backing stores that the handlers write to. loan and transactions below point to the same
     * objects, typed as read-only LiveData for observers.
     */
    private final MutableLiveData<Result<List<TransactionDocument>>> mutableTransactions;
    private final MutableLiveData<Loan> mutableLoan;

    private final LiveData<Loan> loan;
    private final LiveData<Result<List<TransactionDocument>>> transactions;

    public final LiveData<Loan> getLoan() {
        return loan;
    }

    public final LiveData<Result<List<TransactionDocument>>> getTransactions() {
        return transactions;
    }

    public final void loadLoan(String loanId) {
        // Each Function1 forwards to a named helper and returns Unit.INSTANCE, because a Kotlin
        // function type that returns Unit needs that value when implemented from Java.
        this.getLoanInteractor.execute(new GetLoanUseCase.Params(loanId),
                new Function1<Loan, Unit>() {
                    @Override
                    public Unit invoke(Loan loan) {
                        onSuccess(loan);
                        return Unit.INSTANCE;
                    }

                    public final void onSuccess(Loan loan) {
                        LoanDetailsViewModel.this.onSuccess(loan);
                    }
                }, new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        call(throwable);
                        return Unit.INSTANCE;
                    }

                    public final void call(Throwable throwable) {
                        LoanDetailsViewModel.this.onError(throwable);
                    }
                });
    }

    public final void loadTransactions(String loanId) {
        // This use case is disposed before each new execute; loadLoan has no such step before its
        // execute.
        this.getTransactionsInteractor.dispose();
        this.getTransactionsInteractor.execute(new GetTransactionsUseCase.Params(loanId),
                new Function1<List<? extends TransactionDocument>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends TransactionDocument> list) {
                        // The cast only changes the static element type; the same list object is
                        // passed on.
                        onSuccess((List<TransactionDocument>) list);
                        return Unit.INSTANCE;
                    }

                    public final void onSuccess(List<TransactionDocument> list) {
                        LoanDetailsViewModel.this.onSuccess(list);
                    }
                }, new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        call(throwable);
                        return Unit.INSTANCE;
                    }

                    public final void call(Throwable throwable) {
                        LoanDetailsViewModel.this.onError(throwable);
                    }
                });
    }

    private final void onSuccess(List<TransactionDocument> list) {
        // setValue must run on the main thread, so the use cases have to deliver their callbacks
        // there; LiveData throws otherwise.
        this.mutableTransactions.setValue(new Result.Success<List<TransactionDocument>>(list));
    }

    private final void onSuccess(Loan loan) {
        this.mutableLoan.setValue(loan);
    }

    private final void onError(Throwable error) {
        // All four operations share this handler, including loadLoan. Its failures land here
        // rather than in the loan stream, which keeps its last value. The throwable becomes the
        // cause of a new Exception.
        this.mutableTransactions.setValue(new Result.Failure<List<TransactionDocument>>(new Exception(error)));
    }

    private final void onLoanDeleted(boolean deleted) {
        // A false result changes nothing. A true result resets the transactions stream to Initial:
        // after a loan is deleted, list observers see Initial while the loan stream still holds
        // the deleted Loan.
        if (deleted) {
            this.mutableTransactions.setValue(Result.Initial.INSTANCE);
        }
    }

    public final void deleteLoan(Loan loan) {
        this.deleteLoanInteractor.execute(new DeleteLoanUseCase.Params(loan),
                new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                // Unboxes the Boolean, so a null result would throw NullPointerException here.
                call(aBoolean);
                return Unit.INSTANCE;
            }

            public final void call(boolean deleted) {
                LoanDetailsViewModel.this.onLoanDeleted(deleted);
            }
        }, new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        call(throwable);
                        return Unit.INSTANCE;
                    }

                    public final void call(Throwable throwable) {
                        LoanDetailsViewModel.this.onError(throwable);
                    }
                });
    }

    private final void onDeletedTransaction(boolean deleted) {
    }

    public final void deleteTransaction(TransactionDocument transaction) {
        // Needs a loaded loan with a non-null id. Before loadLoan succeeds, or for a loan with no
        // id, the call returns without doing anything. For a loan whose id is "L1", the params
        // become ("L1", transaction).
        Loan currentLoan = this.loan.getValue();
        if (currentLoan == null) {
            return;
        }
        String id = currentLoan.getId();
        if (id == null) {
            return;
        }
        this.deleteTransactionInteractor.execute(
                new DeleteTransactionUseCase.Params(id, transaction),
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        invoke(aBoolean.booleanValue());
                        return Unit.INSTANCE;
                    }

                    // Overloads invoke with a primitive boolean. The boxed invoke above reaches it
                    // via booleanValue, which also throws on a null result.
                    public final void invoke(boolean b) {
                        LoanDetailsViewModel.this.onDeletedTransaction(b);
                    }
                }, new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        call(throwable);
                        return Unit.INSTANCE;
                    }

                    public final void call(Throwable throwable) {
                        LoanDetailsViewModel.this.onError(throwable);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // All four use cases are disposed when the owning scope is cleared, before the superclass
        // hook runs.
        getTransactionsInteractor.dispose();
        getLoanInteractor.dispose();
        deleteLoanInteractor.dispose();
        deleteTransactionInteractor.dispose();
        super.onCleared();
    }

    public LoanDetailsViewModel(GetLoanUseCase getLoanInteractor,
                           GetTransactionsUseCase getTransactionsInteractor,
                           DeleteLoanUseCase deleteLoanInteractor,
                           DeleteTransactionUseCase deleteTransactionInteractor) {
        super();
        this.getLoanInteractor = getLoanInteractor;
        this.getTransactionsInteractor = getTransactionsInteractor;
        this.deleteLoanInteractor = deleteLoanInteractor;
        this.deleteTransactionInteractor = deleteTransactionInteractor;

        // The streams start with no value, so getValue returns null until a handler sets one;
        // deleteTransaction relies on this.
        mutableTransactions = new MutableLiveData<Result<List<TransactionDocument>>>();
        mutableLoan = new MutableLiveData<Loan>();
        loan = mutableLoan;
        transactions = mutableTransactions;
    }
}
