/*
 * Observes a single loan by id and tags each emission with whether the signed-in user is its
 * emitter. Running and disposing the stream are handed, with this instance, to the shared
 * implementations of GetLoanUseCase. The class supplies the repositories, the two schedulers, a
 * composite disposable and a replaceable current disposable through its getters and setDisposable.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import com.google.firebase.firestore.DocumentReference;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.UserDocument;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoanDetailInteractor implements GetLoanUseCase {

    private final UserSessionState settingsRepository;
    private final LoanReferenceRepository loanRepository;
    private final Scheduler subscribeOnScheduler;
    private final Scheduler observeOnScheduler;
    /**
     * Holds subscriptions; the mask constructor's default is a new, empty CompositeDisposable.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Not final, since setDisposable replaces it; the mask constructor's default is an already
     * disposed Disposable.
     */
    private Disposable disposable;

    @Override
    public Observable<Loan> buildUseCase(Params params) {
        // Each time the repository emits the loan, the map step below runs again, so the flag
        // follows later changes to the document.
        return this.getLoanRepository().observeLoan(params.getId()).map(
            new Function<Loan, Loan>() {
                // Marks whether the current user is the emitter of the loan.
                @Override
                public final Loan apply(Loan it) {
                    Emitter emitter = it.getEmitter();
                    DocumentReference reference = emitter != null ? emitter.getProfile() : null;
                    // The user is read from the session on each emission, not once when the stream
                    // is built, so a change of user shows up in the next emission.
                    UserDocument user = getSettingsRepository().getUser();
                    // The comparison is null-safe: a loan with no emitter, seen while no user or
                    // profile is set, compares null with null and is marked as the user's; the
                    // same Loan object is changed and passed on.
                    it.setEmitter(Intrinsics.areEqual(reference, user != null ? user.getProfile() : null));
                    return it;
                }
            }
        );
    }

    @Override
    public void execute(Params params,
                        Function1<? super Loan, Unit> onSuccess,
                        Function1<? super Throwable, Unit> onError) {
        // Params and both callbacks go unchanged, together with this instance, to the interface's
        // shared execute.
        GetLoanUseCase.DefaultImpls.execute(this, params, onSuccess, onError);
    }

    public LoanDetailInteractor(UserSessionState settingsRepository,
                                 LoanReferenceRepository loanRepository,
                                 Scheduler subscribeOnScheduler,
                                 Scheduler observeOnScheduler,
                                 CompositeDisposable compositeDisposable, Disposable disposable) {
        this.settingsRepository = settingsRepository;
        this.loanRepository = loanRepository;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.observeOnScheduler = observeOnScheduler;
        this.compositeDisposable = compositeDisposable;
        this.disposable = disposable;
    }

    // Bits 0x10 and 0x20 of the mask select the default composite disposable and disposable.
    public LoanDetailInteractor(UserSessionState settingsRepository,
                                 LoanReferenceRepository loanRepository,
                                 Scheduler subscribeOnScheduler,
                                 Scheduler observeOnScheduler,
                                 CompositeDisposable compositeDisposable, Disposable disposable, int defaultsMask,
                                 DefaultConstructorMarker marker) {
        // Bits of the mask other than those two are ignored, and the marker argument is not used.
        this(settingsRepository, loanRepository, subscribeOnScheduler, observeOnScheduler,
                (defaultsMask & 16) != 0 ? new CompositeDisposable() : compositeDisposable,
                (defaultsMask & 32) != 0 ? Disposables.disposed() : disposable);
    }

    @Override
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        // Same delegation as execute, for releasing subscriptions.
        GetLoanUseCase.DefaultImpls.dispose(this);
    }

    @Override
    public Scheduler getObserveScheduler() {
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

    public LoanReferenceRepository getLoanRepository() {
        return loanRepository;
    }

    public UserSessionState getSettingsRepository() {
        return this.settingsRepository;
    }
}
