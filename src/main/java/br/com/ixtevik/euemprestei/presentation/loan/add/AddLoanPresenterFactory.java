package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.contract.LoanManager;
import br.com.ixtevik.euemprestei.contract.PaymentManager;
import br.com.ixtevik.euemprestei.contract.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddLoanPresenterFactory implements Factory<AddLoanPresenter> {
  public static AddLoanPresenter proxyProvidePresenter(AddLoanModule.AddLoanPresenterModule module,
      LoanManager addLoanInteractor, TransactionManager addTransactionInteractor,
      PaymentManager getUserLoggedInteractor) {
    AddLoanPresenter presenter = module.providePresenter(addLoanInteractor, addTransactionInteractor, getUserLoggedInteractor);
    // Delegates to the module. A null result throws NullPointerException, because a non-@Nullable
    // provider must not return null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
