/*
 * Streams the transaction documents of one loan from the transaction repository, with no mapping
 * and no session lookup. Executing and disposing are handed, with this instance, to the shared
 * implementations of GetTransactionsUseCase. The class supplies the two schedulers, a composite
 * disposable and a replaceable current disposable through its getters and setDisposable.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;
import br.com.ixtevik.euemprestei.contract.GetTransactionsUseCase;
import br.com.ixtevik.euemprestei.document.TransactionDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TransactionListUseCase implements GetTransactionsUseCase {

    private final TransactionRepository transactionRepository;
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    /**
     * The mask constructor's default is a new, empty CompositeDisposable.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Replaced through setDisposable, hence not final; the mask constructor's default is already
     * disposed, so it starts with no live subscription.
     */
    private Disposable disposable;

    @Override
    public Observable<List<TransactionDocument>> buildUseCase(Params params) {
        // The loan id is passed to observeTransactions, and the stream is returned without further
        // mapping.
        return transactionRepository.observeTransactions(params.getLoanId());
    }

    @Override
    public void execute(Params params,
                        Function1<? super List<TransactionDocument>, Unit> onSuccess,
                        Function1<? super Throwable, Unit> onError) {
        // Params and both callbacks are forwarded unchanged; this class holds no subscription
        // logic of its own.
        GetTransactionsUseCase.DefaultImpls.execute(this, params, onSuccess, onError);
    }

    public TransactionListUseCase(TransactionRepository transactionRepository,
                                  Scheduler subscribeOnScheduler,
                                  Scheduler observeOnScheduler,
                                  CompositeDisposable compositeDisposable, Disposable disposable) {
        super();
        this.transactionRepository = transactionRepository;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.compositeDisposable = compositeDisposable;
        this.disposable = disposable;
    }

    // Bits 0x8 and 0x10 of the mask select the default composite disposable and disposable.
    public TransactionListUseCase(TransactionRepository transactionRepository,
                                  Scheduler subscribeOnScheduler,
                                  Scheduler observeOnScheduler,
                                  CompositeDisposable compositeDisposable, Disposable disposable, int defaultsMask,
                                  DefaultConstructorMarker marker) {
        // Other bits of the mask and the marker argument are ignored; only the two disposables can
        // take defaults, never the repository or the schedulers.
        this(transactionRepository, subscribeOnScheduler, observeOnScheduler,
                (defaultsMask & 8) != 0 ? new CompositeDisposable() : compositeDisposable,
                (defaultsMask & 16) != 0 ? Disposables.disposed() : disposable);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        // Releasing subscriptions likewise goes through the interface's shared code, given this
        // instance.
        GetTransactionsUseCase.DefaultImpls.dispose(this);
    }

    @Override
    public Scheduler getObserveScheduler() {
        // Both schedulers are fixed at construction; no setter replaces them.
        return this.observeOnScheduler;
    }

    @Override
    public Scheduler getSubscribeScheduler() {
        return this.subscribeOnScheduler;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return this.compositeDisposable;
    }

    @Override
    public Disposable getDisposable() {
        return this.disposable;
    }
}
