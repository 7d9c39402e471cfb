package br.com.ixtevik.euemprestei.loan.payment;

import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.PaymentManager;
import br.com.ixtevik.euemprestei.contract.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanPresenterFactory implements Factory<LoanPresenter> {

   public static LoanPresenter createProvidedPresenter(LoanModule.LoanPresenterModule instance, GetLoanUseCase loanInteractor, TransactionManager transactionInteractor, PaymentManager userLoggedInteractor) {
      LoanPresenter presenter = instance.providePresenter(loanInteractor, transactionInteractor, userLoggedInteractor);
      // The provider is not marked @Nullable, so a null presenter fails here with a
      // NullPointerException carrying this message instead of reaching the fragment.
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }
}
