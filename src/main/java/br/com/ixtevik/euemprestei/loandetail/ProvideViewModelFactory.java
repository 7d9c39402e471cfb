/*
 * Supplies the ViewModel binding declared in DetailModule.ViewModelModule. An instance holds the
 * module and one Provider per use case. get resolves all four providers and passes the results to
 * the module method, which builds a new LoanDetailsViewModel. The static methods let callers start
 * at a later step: create only wraps providers in a factory, createFromProviders resolves
 * providers without a factory instance, and provideViewModel works from ready use cases. Nothing
 * is cached here, so each get call yields a fresh view model.
 */
package br.com.ixtevik.euemprestei.loandetail;

import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.contract.DeleteTransactionUseCase;
import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.GetTransactionsUseCase;
import br.com.ixtevik.euemprestei.contract.DeleteLoanUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewModelFactory implements Factory<ViewModel> {
    private final DetailModule.ViewModelModule module;
    /**
     * There is one provider per constructor parameter of LoanDetailsViewModel. Each is resolved
     * again on every get, so the providers' own scoping decides whether use cases are shared
     * between view models.
     */
    private final Provider<GetLoanUseCase> getLoanInteractorProvider;
    private final Provider<GetTransactionsUseCase> getTransactionsInteractorProvider;
    private final Provider<DeleteLoanUseCase> deleteLoanInteractorProvider;
    private final Provider<DeleteTransactionUseCase> deleteTransactionInteractorProvider;

    public ProvideViewModelFactory(DetailModule.ViewModelModule module, Provider<GetLoanUseCase> getLoanInteractorProvider,
                                   Provider<GetTransactionsUseCase> getTransactionsInteractorProvider,
                                   Provider<DeleteLoanUseCase> deleteLoanInteractorProvider,
                                   Provider<DeleteTransactionUseCase> deleteTransactionInteractorProvider) {
        this.module = module;
        this.getLoanInteractorProvider = getLoanInteractorProvider;
        this.getTransactionsInteractorProvider = getTransactionsInteractorProvider;
        this.deleteLoanInteractorProvider = deleteLoanInteractorProvider;
        this.deleteTransactionInteractorProvider = deleteTransactionInteractorProvider;
    }

    public static ProvideViewModelFactory create(DetailModule.ViewModelModule module,
                                                 Provider<GetLoanUseCase> getLoanInteractorProvider,
                                                 Provider<GetTransactionsUseCase> getTransactionsInteractorProvider,
                                                 Provider<DeleteLoanUseCase> deleteLoanInteractorProvider,
                                                 Provider<DeleteTransactionUseCase> deleteTransactionInteractorProvider) {
        // Stores the providers without resolving them; nothing is fetched until get runs.
        return new ProvideViewModelFactory(module, getLoanInteractorProvider, getTransactionsInteractorProvider, deleteLoanInteractorProvider, deleteTransactionInteractorProvider);
    }

    public static ViewModel provideViewModel(DetailModule.ViewModelModule module,
                                             GetLoanUseCase getLoanInteractor,
                                             GetTransactionsUseCase getTransactionsInteractor,
                                             DeleteLoanUseCase deleteLoanInteractor,
                                             DeleteTransactionUseCase deleteTransactionInteractor) {
        // A null from the module method becomes a NullPointerException carrying this message.
        // Otherwise the call returns the newly built LoanDetailsViewModel.
        return Preconditions.checkNotNull(module.provideViewModel(getLoanInteractor, getTransactionsInteractor, deleteLoanInteractor, deleteTransactionInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ViewModel createFromProviders(DetailModule.ViewModelModule instance,
            Provider<GetLoanUseCase> getLoanInteractorProvider,
            Provider<GetTransactionsUseCase> getTransactionsInteractorProvider,
            Provider<DeleteLoanUseCase> deleteLoanInteractorProvider,
            Provider<DeleteTransactionUseCase> deleteTransactionInteractorProvider) {
        // Resolves the providers in parameter order, get-loan first and delete-transaction last,
        // so any side effects of those providers happen in that order.
        return provideViewModel(instance, getLoanInteractorProvider.get(), getTransactionsInteractorProvider.get(),
                deleteLoanInteractorProvider.get(), deleteTransactionInteractorProvider.get());
    }

    @Override
    public ViewModel get() {
        // Delegates to the static path with the module and providers stored at construction.
        return createFromProviders(module, getLoanInteractorProvider, getTransactionsInteractorProvider,
                deleteLoanInteractorProvider, deleteTransactionInteractorProvider);
    }
}
