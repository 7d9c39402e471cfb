/*
 * Removes a transaction, then rebuilds the paid total and status of its loan. buildUseCase sets
 * the loan id on the transaction repository. It then chains the repository delete into an
 * Observable that starts updateLoanStatus and emits TRUE. execute and dispose hand this instance
 * to the interface defaults, which read the schedulers and disposables through the getters.
 * updateLoanStatus is a two-step callback chain: the transaction query yields a payment sum, then
 * the loan fetch writes that sum and a status back.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import com.google.firebase.firestore.DocumentReference;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.ResultKt;
import br.com.ixtevik.euemprestei.core.base.FirestoreRepository;
import br.com.ixtevik.euemprestei.contract.DeleteTransactionUseCase;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.LoanStatus;
import br.com.ixtevik.euemprestei.document.LoanType;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Deletes a transaction through an Observable, then recomputes the loan's paid value and status from
 * the stored payments.
 */
public final class RemoveTransactionUseCaseImpl implements DeleteTransactionUseCase {

    private final TransactionRepository transactionRepository;
    private final LoanReferenceRepository loanRepository;
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final CompositeDisposable compositeDisposable;
    /**
     * Swapped through setDisposable; mask bit 32 in the default-arguments constructor starts it as
     * an already-disposed Disposable.
     */
    private Disposable disposable;

    public RemoveTransactionUseCaseImpl(@NotNull TransactionRepository transactionRepository,
                                        @NotNull LoanReferenceRepository loanRepository,
                                        @NotNull Scheduler subscribeOnScheduler,
                                        @NotNull Scheduler observeOnScheduler,
                                        @NotNull CompositeDisposable compositeDisposable,
                                        @NotNull Disposable disposable) {

        this.transactionRepository = transactionRepository;
        this.loanRepository = loanRepository;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.compositeDisposable = compositeDisposable;
        this.disposable = disposable;
    }

    // Default-arguments constructor: bits set in mask select the default values.
    public RemoveTransactionUseCaseImpl(TransactionRepository transactionRepository, LoanReferenceRepository loanRepository,
                                        Scheduler subscribeOnScheduler, Scheduler observeOnScheduler,
                                        CompositeDisposable compositeDisposable, Disposable disposable, int mask,
                                        DefaultConstructorMarker marker) {
        // Here bit 16 supplies a fresh CompositeDisposable and bit 32 an already-disposed
        // Disposable, as these are the fifth and sixth parameters; e.g. mask 48 replaces both and
        // mask 0 keeps every argument.
        this(transactionRepository, loanRepository, subscribeOnScheduler, observeOnScheduler,
                (mask & 16) != 0 ? new CompositeDisposable() : compositeDisposable,
                (mask & 32) != 0 ? Disposables.disposed() : disposable);
    }

    // Sums the payment transactions and stores the paid value and status on the loan.
    private final void updateLoanStatus(final String loanId) {
        // Resolved up front so the loan fetch inside the second callback can use it.
        final DocumentReference loanDocument = loanRepository.getDocumentById(loanId);
        final class TransactionsLambda extends Lambda<Unit>
                implements Function1<Result<? extends List<? extends TransactionDocument>>, Unit> {
            TransactionsLambda() {
                super(1);
            }

            @Override
            public Unit invoke(Result<? extends List<? extends TransactionDocument>> it) {
                // The raw cast only drops the wildcard so the typed handler can take the result.
                onTransactions((Result) it);
                return Unit.INSTANCE;
            }

            public final void onTransactions(@NotNull Result<? extends List<TransactionDocument>> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                List<TransactionDocument> transactions;
                // If the query failed or gave null, nothing is written; an empty list carries on
                // and sums to 0, which marks the loan UNPAID unless its value is 0 or less.
                List successOrNull = ResultKt.getOrNull(result);
                if (successOrNull == null || (transactions = successOrNull) == null) {
                    return;
                }
                List<TransactionDocument> payments = new ArrayList<>();
                for (TransactionDocument transaction : transactions) {
                    Integer type = transaction.getType();
                    // Keeps only transactions typed as LoanType.PAIMENT; null types and other
                    // types stay out of the total.
                    if (type != null && type == LoanType.PAIMENT.getType()) {
                        payments.add(transaction);
                    }
                }
                double paid = 0.0d;
                for (TransactionDocument transactionDocument : payments) {
                    Double value = transactionDocument.getValue();
                    // A payment with a null value counts as 0, e.g. remaining payments of 25.0 and
                    // null give 25.0.
                    paid += value != null ? value.doubleValue() : 0.0d;
                }
                // Final copy captured by the loan callback below.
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
                            // A loan with no value is left unwritten, so its earlier paid value
                            // and status remain.
                            if (loanValue != null) {
                                double totalValue = loanValue.doubleValue();
                                loan.setPaidValue(totalPaid);
                                // Compares the sum with the loan value: after deleting a 40.0
                                // payment from 100.0 paid on a 100.0 loan, 60.0 < 100.0 sets
                                // UNPAID; an equal or larger sum sets PAID.
                                loan.setStatus((totalPaid >= totalValue ? LoanStatus.PAID : LoanStatus.UNPAID).getStatus());
                                FirestoreRepository.FirestoreRepositoryDefaults.addDefault(loanRepository, loan, null, 2, null);
                            }
                        }
                    }
                }
                // The fetch happens only inside the query callback, so the loan is read after the
                // payment total is known.
                loanRepository.fetchDocument(loanDocument, new LoanLambda());
            }
        }
        // Only starts the query and returns; the loan write finishes later in the callbacks.
        transactionRepository.query(transactionRepository.getCollection(), new TransactionsLambda());
    }

    @Override
    public void setDisposable(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "<set-?>");
        // Plain reassignment; the earlier Disposable is not disposed by this method.
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        // Passes this instance so the shared routine can reach the disposables returned by the
        // getters.
        DeleteTransactionUseCase.DeleteTransactionUseCaseDefaults.clearDisposables(this);
    }

    @NotNull
    @Override
    public Scheduler getObserveScheduler() {
        return this.observeOnScheduler;
    }

    @NotNull
    @Override
    public Scheduler getSubscribeScheduler() {
        return this.subscribeOnScheduler;
    }

    @NotNull
    @Override
    public CompositeDisposable getDisposables() {
        return this.compositeDisposable;
    }

    @NotNull
    @Override
    public Disposable getDisposable() {
        return this.disposable;
    }

    @NotNull
    @Override
    public Observable<Boolean> buildUseCase(@NotNull final DeleteTransactionUseCase.Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Runs when buildUseCase is called, not on subscription, so the repository holds this loan
        // id even if the Observable is never subscribed.
        transactionRepository.setLoanId(params.getLoanId());
        // The deleted flag's value is never checked, so anything the delete emits triggers the loan
        // update and a TRUE.
        Observable observable = transactionRepository.deleteTransaction(params.getTransaction()).toObservable().flatMap(new Function<Boolean, ObservableSource<? extends Boolean>>() {

            @NotNull
            @Override
            public final ObservableSource<? extends Boolean> apply(@NotNull Boolean deleted) {
                Intrinsics.checkNotNullParameter(deleted, "it");
                return Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public final void subscribe(@NotNull ObservableEmitter<Boolean> observableEmitter) {
                        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
                        // Runs only after the delete emits, so the query starts once the
                        // repository has reported the deletion; it uses the loan id from the
                        // captured params.
                        updateLoanStatus(params.getLoanId());
                        // TRUE is emitted as soon as updateLoanStatus returns, before its
                        // callbacks have written the loan.
                        observableEmitter.onNext(Boolean.TRUE);
                        observableEmitter.onComplete();
                    }
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "transactionRepository\n  \u2026      }\n                }");
        return observable;
    }

    @Override
    public void execute(@NotNull DeleteTransactionUseCase.Params params, @NotNull Function1<? super Boolean, Unit> onSuccess,
                        @NotNull Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // The null checks above stop a call before the default execute is reached.
        DeleteTransactionUseCase.DeleteTransactionUseCaseDefaults.execute(this, params, onSuccess, onError);
    }

    /**
     * Exposes the loan repository given at construction; the getter below does the same for the
     * transaction repository.
     */
    public LoanReferenceRepository getLoanRepository() {
        return this.loanRepository;
    }

    public TransactionRepository getTransactionRepository() {
        return this.transactionRepository;
    }
}
