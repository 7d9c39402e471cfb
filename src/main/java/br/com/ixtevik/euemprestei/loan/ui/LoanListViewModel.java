/*
 * Loads loans from the repository and publishes either the list, sorted newest first, or the
 * failure as Result values through LiveData. loadLoans subscribes on the injected subscribe
 * scheduler and delivers on the observe scheduler. Each emission goes through a bound function
 * reference wrapped in ConsumerAdapter to onLoadSuccess or onLoadError, which set loansState.
 * Subscriptions sit in a CompositeDisposable, which loadLoans clears before adding a new one and
 * onCleared disposes.
 */
package br.com.ixtevik.euemprestei.loan.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.contract.LoanListRepository;
import br.com.ixtevik.euemprestei.document.Loan;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoanListViewModel extends ViewModel {

    private final LoanListRepository loansInteractor;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    private final CompositeDisposable disposables;
    private final MutableLiveData<Result<List<Loan>>> loansState;
    /**
     * The same object as loansState, exposed with the read-only LiveData type so observers cannot
     * post values.
     */
    private final LiveData<Result<List<Loan>>> loans;

    public final LiveData<Result<List<Loan>>> getLoans() {
        return this.loans;
    }

    public final void loadLoans() {
        // Every emission of the repository Observable replaces the LiveData value, so the list on
        // screen follows later changes, not just the first load.
        Observable<List<Loan>> observable = this.loansInteractor.getLoans().subscribeOn(this.subscribeScheduler).observeOn(this.observeScheduler);
        // Bound reference to onSuccess, invoked with the loaded list.
        final class LoadSuccessReference extends FunctionReferenceImpl implements Function1 {
            LoadSuccessReference(LoanListViewModel viewModel) {
                // The name and signature strings only describe the reference; calls go through
                // handle to the static onLoadSuccess.
                super(1, viewModel, LoanListViewModel.class, "onSuccess", "onSuccess(Ljava/util/List;)V", 0);
            }

            @Override
            public Object invoke(Object p1) {
                this.handle((List) p1);
                return Unit.INSTANCE;
            }

            public final void handle(List<Loan> p1) {
                // A null list throws here before any state changes.
                Intrinsics.checkNotNullParameter(p1, "p1");
                LoanListViewModel.onLoadSuccess((LoanListViewModel)this.receiver, p1);
            }
        }
        Function1 onSuccess = new LoadSuccessReference(this);
        ConsumerAdapter successConsumer = new ConsumerAdapter(onSuccess);
        // Bound reference to onError, invoked with the failure.
        final class LoadErrorReference extends FunctionReferenceImpl implements Function1 {
            LoadErrorReference(LoanListViewModel viewModel) {
                super(1, viewModel, LoanListViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object p1) {
                this.handle((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void handle(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                LoanListViewModel.onLoadError((LoanListViewModel)this.receiver, p1);
            }
        }
        Function1 onError = new LoadErrorReference(this);
        Disposable subscription = observable.subscribe(successConsumer, new ConsumerAdapter(onError));

        // Tracked so onCleared disposes it; a repeated loadLoans call drops the previous
        // subscription, whose query may follow an earlier show-completed state.
        this.disposables.clear();
        this.disposables.add(subscription);
    }

    @Override
    protected void onCleared() {
        // Unlike clear, dispose leaves the composite disposed, so any subscription added to it
        // later is disposed at once.
        this.disposables.dispose();
        super.onCleared();
    }

    private final void postError(Throwable error) {
        // LiveData.setValue throws off the main thread, so the observe scheduler must deliver
        // there; LoanModule supplies the one named mainThread.
        this.loansState.setValue(new Result.Failure(new Exception(error)));
    }

    private final void postLoans(List<Loan> result) {
        // sortedWith returns a new, stable-sorted list, so loans created at 1, 3 and 2 come out as
        // 3, 2, 1, and equal dates keep the repository's order.
        List sorted = CollectionsKt.sortedWith(result, new CreatedAtComparator());

        this.loansState.setValue(new Result.Success(sorted));
    }

    public LoanListViewModel(LoanListRepository getLoansInteractor, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super();
        Intrinsics.checkNotNullParameter(getLoansInteractor, "getLoansInteractor");
        Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
        Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");
        this.loansInteractor = getLoansInteractor;
        this.subscribeScheduler = subscribeOnScheduler;
        this.observeScheduler = observeOnScheduler;
        this.disposables = new CompositeDisposable();
        this.loansState = new MutableLiveData<>();
        this.loans = this.loansState;
    }

    /**
     * Static entry point that the bound reference calls with its receiver cast back to this view
     * model.
     */
    public static final void onLoadSuccess(LoanListViewModel viewModel, List result) {
        viewModel.postLoans(result);
    }

    public static final void onLoadError(LoanListViewModel viewModel, Throwable error) {
        viewModel.postError(error);

    }
}
