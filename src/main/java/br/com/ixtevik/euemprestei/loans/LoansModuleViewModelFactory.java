/*
 * Dagger factory that supplies ViewModel instances through LoansModule.ViewModelModule. get reads
 * the loader and both schedulers from their providers and passes them to provideViewModel, so each
 * call to get builds a new LoansViewModel. create and the two static helpers let callers work
 * without an instance or without the providers.
 */
package br.com.ixtevik.euemprestei.loans;

import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.contract.LoanListLoader;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoansModuleViewModelFactory implements Factory<ViewModel> {
    private final LoansModule.ViewModelModule module;
    /**
     * The providers are read on every call to get and are not cached here.
     */
    private final Provider<LoanListLoader> interactorProvider;
    private final Provider<Scheduler> subscribeOnProvider;
    /**
     * Both scheduler providers have the same type, so their order in the constructor decides which
     * one subscribes and which one observes.
     */
    private final Provider<Scheduler> observeOnProvider;

    public LoansModuleViewModelFactory(LoansModule.ViewModelModule module, Provider<LoanListLoader> interactorProvider, Provider<Scheduler> subscribeOnProvider, Provider<Scheduler> observeOnProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public ViewModel get() {
        return provideViewModelFromProviders(this.module, this.interactorProvider, this.subscribeOnProvider, this.observeOnProvider);
    }

    public static LoansModuleViewModelFactory create(LoansModule.ViewModelModule module, Provider<LoanListLoader> interactorProvider, Provider<Scheduler> subscribeOnProvider, Provider<Scheduler> observeOnProvider) {
        return new LoansModuleViewModelFactory(module, interactorProvider, subscribeOnProvider, observeOnProvider);
    }

    public static ViewModel provideViewModelFromProviders(LoansModule.ViewModelModule module, Provider<LoanListLoader> interactorProvider, Provider<Scheduler> subscribeOnProvider, Provider<Scheduler> observeOnProvider) {
        return provideViewModelInstance(module, interactorProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    }

    public static ViewModel provideViewModelInstance(LoansModule.ViewModelModule instance, LoanListLoader getLoansByTypeInteractor, Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        ViewModel viewModel = instance.provideViewModel(getLoansByTypeInteractor, subscribeOnScheduler, observeOnScheduler);
        // A null return throws NullPointerException with this message instead of reaching the
        // injection target.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
