/*
 * Supplies LoanListViewModel instances, typed as ViewModel, by calling
 * LoanViewModelModule.provideViewModel with values taken from three providers. get() goes through
 * createViewModel, which resolves the providers at call time, and then provideViewModel, which
 * rejects a null result. The constructor and create only capture the module and the providers;
 * nothing is cached, so each get builds a new view model.
 */
package br.com.ixtevik.euemprestei.loan.ui;

import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.contract.LoanListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoanViewModelFactory implements Factory<ViewModel> {
    private final Provider<LoanListRepository> interactorProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;
    private final Provider<Scheduler> observeSchedulerProvider;
    private final LoanModule.LoanViewModelModule module;

    public LoanViewModelFactory(LoanModule.LoanViewModelModule loanViewModelModule, Provider<LoanListRepository> interactorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
        this.module = loanViewModelModule;
        this.interactorProvider = interactorProvider;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    static public LoanViewModelFactory create(LoanModule.LoanViewModelModule loanViewModelModule, Provider<LoanListRepository> interactorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
        return new LoanViewModelFactory(loanViewModelModule, interactorProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    }

    static public ViewModel createViewModel(LoanModule.LoanViewModelModule instance, Provider<LoanListRepository> interactor, Provider<Scheduler> subscribeOnScheduler, Provider<Scheduler> observeOnScheduler) {
        // Each provider's get() runs on every call, in argument order: repository, then subscribe
        // scheduler, then observe scheduler.
        return LoanViewModelFactory.provideViewModel(instance, interactor.get(), subscribeOnScheduler.get(), observeOnScheduler.get());
    }

   static public ViewModel provideViewModel(LoanModule.LoanViewModelModule instance, LoanListRepository interactor, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        ViewModel viewModel = instance.provideViewModel(interactor, subscribeOnScheduler, observeOnScheduler);
        // Throws NullPointerException with this message if the module method returned null.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");

        return viewModel;
    }

    @Override
    public ViewModel get() {
        // Uses the module and providers captured at construction, so one factory can be called any
        // number of times.
        return LoanViewModelFactory.createViewModel(module, interactorProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    }
}
