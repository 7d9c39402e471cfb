/*
 * Loads loans for one side through a LoanListLoader and publishes each outcome as a Result in
 * LiveData. loadLoans subscribes on one scheduler and observes on another. Each emitted list goes
 * through SuccessHandler to a newest-first sort and a Result.Success. Each error goes through
 * ErrorHandler to a Result.Failure, with the error wrapped in an Exception. The
 * CompositeDisposable holds the current subscription until the next load or onCleared.
 */
package br.com.ixtevik.euemprestei.loans;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.contract.LoanListLoader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoansViewModel extends ViewModel {

    @Override
    protected void onCleared() {
        // Runs on disposables, which holds the subscription of the latest loadLoans, before
        // super.onCleared().
        disposables.clear();
        super.onCleared();
    }

    /**
     * emitter selects which loans the loader returns; LoansFragment passes true for type 0.
     */
    public final void loadLoans(boolean emitter) {
        LoanListLoader.LoadParams params = new LoanListLoader.LoadParams(emitter);
        // The loader's work runs on subscribeScheduler and results arrive on observeScheduler.
        // observeScheduler must be the main thread because the post methods use setValue.
        Observable observable = interactor.loadLoans(params).subscribeOn(subscribeScheduler).observeOn(observeScheduler);

        // Function reference bound to this view model. Each emitted list goes through
        // onLoansLoaded to postLoans.
        final class SuccessHandler extends FunctionReferenceImpl implements Function1 {
            SuccessHandler(LoansViewModel viewModel) {
                super(1, viewModel, LoansViewModel.class, "onSuccess", "onSuccess(Ljava/util/List;)V", 0);
            }

            @Override
            public Object invoke(Object loans) {
                handleLoans((List) loans);
                return Unit.INSTANCE;
            }

            public final void handleLoans(List loans) {
                Intrinsics.checkNotNullParameter(loans, "p1");
                LoansViewModel.onLoansLoaded((LoansViewModel) this.receiver, loans);
            }
        }

        SuccessHandler successHandler = new SuccessHandler(this);

        // The same shape for errors, ending in postError.
        final class ErrorHandler extends FunctionReferenceImpl implements Function1 {
            ErrorHandler(LoansViewModel viewModel) {
                super(1, viewModel, LoansViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object error) {
                handleError((Throwable) error);
                return Unit.INSTANCE;
            }

            public final void handleError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "p1");
                LoansViewModel.onLoadFailed((LoansViewModel) this.receiver, error);
            }
        }

        ErrorHandler errorHandler = new ErrorHandler(this);

        // Supplying an error consumer keeps failures inside this chain. Every list the Observable
        // emits posts a fresh Success, not only the first one.
        Disposable subscription = observable.subscribe(new FunctionConsumer(successHandler), new FunctionConsumer(errorHandler));

        // A new load drops the previous subscription, whose query may follow an earlier
        // show-completed state; this one is kept until the next load or onCleared.
        disposables.clear();
        disposables.add(subscription);
    }

    private final void postError(Throwable error) {
        // Wraps the Throwable so that Result.Failure carries an Exception; the message becomes
        // error.toString().
        mutableLoans.setValue(new Result.Failure(new Exception(error)));
    }

    private final void postLoans(List<Loan> loadedLoans) {
        // sortedWith returns a new list and leaves loadedLoans unchanged. For example, createdAt
        // values 1, 3, 2 come out as 3, 2, 1.
        mutableLoans.setValue(new Result.Success<>(CollectionsKt.sortedWith(loadedLoans, new DateComparator<>())));
    }

    /**
     * Read-only view of mutableLoans. It holds no value until the first load finishes.
     */
    final public LiveData<Result<List<Loan>>> getLoans() {
        return this.loans;
    }

    private final LoanListLoader interactor;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    /**
     * Holds at most the subscription from the latest loadLoans.
     */
    private final CompositeDisposable disposables;
    private final MutableLiveData<Result<List<Loan>>> mutableLoans;
    private final LiveData<Result<List<Loan>>> loans;

    public LoansViewModel(LoanListLoader getLoansByTypeInteractor, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super();

        Intrinsics.checkNotNullParameter(getLoansByTypeInteractor, "getLoansByTypeInteractor");
        Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
        Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");

        this.interactor = getLoansByTypeInteractor;
        this.subscribeScheduler = subscribeOnScheduler;
        this.observeScheduler = observeOnScheduler;
        this.disposables = new CompositeDisposable();
        this.mutableLoans = new MutableLiveData();
        this.loans = this.mutableLoans;
    }

    /**
     * Static forwarders called from the handler classes.
     */
    public static final void onLoadFailed(LoansViewModel viewModel, Throwable throwable) {
        viewModel.postError(throwable);
    }

    public static final void onLoansLoaded(LoansViewModel viewModel, List loanList) {
        viewModel.postLoans(loanList);
    }
}
