/*
 * Adapts loan removal to the DeleteLoanUseCase contract. buildUseCase turns the repository's
 * removal into an Observable<Boolean>, while execute and dispose hand this instance to the
 * interface's default routines, which read the schedulers and disposables back through the
 * getters. The disposable field is the only mutable state and is swapped through setDisposable.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import org.jetbrains.annotations.NotNull;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.contract.DeleteLoanUseCase;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Removes a loan through the repository. Scheduling and disposal are left to the DeleteLoanUseCase
 * defaults, using the schedulers and disposables given here.
 */
public final class RemoveLoanUseCaseImpl implements DeleteLoanUseCase {

    private final LoanReferenceRepository loanRepository;
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    private final CompositeDisposable compositeDisposable;
    /**
     * Replaced through setDisposable; with the default-arguments constructor and mask bit 16 it
     * starts as an already-disposed Disposable.
     */
    private Disposable disposable;

    public RemoveLoanUseCaseImpl(@NotNull LoanReferenceRepository loanRepository,
                                 @NotNull Scheduler subscribeOnScheduler,
                                 @NotNull Scheduler observeOnScheduler,
                                 @NotNull CompositeDisposable compositeDisposable,
                                 @NotNull Disposable disposable) {
        this.loanRepository = loanRepository;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.compositeDisposable = compositeDisposable;
        this.disposable = disposable;
    }

    // Default-arguments constructor: bits set in mask select the default values.
    public RemoveLoanUseCaseImpl(LoanReferenceRepository loanRepository, Scheduler subscribeOnScheduler,
                                 Scheduler observeOnScheduler, CompositeDisposable compositeDisposable,
                                 Disposable disposable, int mask, DefaultConstructorMarker marker) {
        // Bit 8 swaps in a fresh CompositeDisposable and bit 16 an already-disposed Disposable,
        // e.g. mask 24 replaces both and mask 8 keeps the given disposable; repository and
        // schedulers always pass through.
        this(loanRepository, subscribeOnScheduler, observeOnScheduler,
                (mask & 8) != 0 ? new CompositeDisposable() : compositeDisposable,
                (mask & 16) != 0 ? Disposables.disposed() : disposable);
    }

    @Override
    public void setDisposable(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "<set-?>");
        // Only reassigns the field; the Disposable held before is not disposed here.
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        // Passing this lets the shared clearing routine reach the disposables returned by the
        // getters below.
        DeleteLoanUseCase.DeleteLoanUseCaseDefaults.clearDisposables(this);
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
    public Observable<Boolean> buildUseCase(@NotNull DeleteLoanUseCase.Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Nothing here subscribes; the Observable goes back to the caller, such as the default
        // execute.
        Observable<Boolean> observable = this.loanRepository.remove(params.getLoan()).toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "loanRepository.remove(params.loan).toObservable()");
        return observable;
    }

    @Override
    public void execute(@NotNull DeleteLoanUseCase.Params params, @NotNull Function1<? super Boolean, Unit> onSuccess,
                        @NotNull Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // The checks above throw before the default routine is reached, so a null callback never
        // starts a removal.
        DeleteLoanUseCase.DeleteLoanUseCaseDefaults.execute(this, params, onSuccess, onError);
    }
}
