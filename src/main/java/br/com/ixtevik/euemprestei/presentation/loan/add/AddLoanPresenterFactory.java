/*
 * Dagger factory for AddLoanPresenter: get takes one instance from each of the three providers and
 * passes them with the module to proxyProvidePresenter, which calls the module's provider method
 * and rejects a null result.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.contract.LoanManager;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddLoanPresenterFactory implements Factory<AddLoanPresenter> {
  private final AddLoanModule.AddLoanPresenterModule module;
  private final Provider<LoanManager> addLoanInteractorProvider;
  private final Provider<TransactionManager> addTransactionInteractorProvider;
  private final Provider<CurrentUserLoader> getUserLoggedInteractorProvider;

  public AddLoanPresenterFactory(AddLoanModule.AddLoanPresenterModule module, Provider<LoanManager> addLoanInteractorProvider, Provider<TransactionManager> addTransactionInteractorProvider, Provider<CurrentUserLoader> getUserLoggedInteractorProvider) {
    this.module = module;
    this.addLoanInteractorProvider = addLoanInteractorProvider;
    this.addTransactionInteractorProvider = addTransactionInteractorProvider;
    this.getUserLoggedInteractorProvider = getUserLoggedInteractorProvider;
  }

  @Override
  public AddLoanPresenter get() {
    // Providers are read on every get, and the module constructs a new AddLoanPresenterImpl each
    // time, so each call yields a separate presenter with its own selection state.
    return proxyProvidePresenter(module, addLoanInteractorProvider.get(), addTransactionInteractorProvider.get(), getUserLoggedInteractorProvider.get());
  }

  public static AddLoanPresenter proxyProvidePresenter(AddLoanModule.AddLoanPresenterModule module,
      LoanManager addLoanInteractor, TransactionManager addTransactionInteractor,
      CurrentUserLoader getUserLoggedInteractor) {
    // Arguments follow providePresenter's order: loan manager, transaction manager, then
    // current-user loader.
    AddLoanPresenter presenter = module.providePresenter(addLoanInteractor, addTransactionInteractor, getUserLoggedInteractor);
    // A null presenter makes checkNotNull throw a NullPointerException with this message instead
    // of handing null to the injector.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
