/*
 * Dagger factory for PaymentPresenter. On every get() it pulls the loan use case, the transaction
 * manager and the current-user loader from their providers. It then hands them to the static
 * createProvidedPresenter, which calls the module's provider method and checks the result. Nothing
 * is cached here, and the module builds a new PaymentPresenterImpl on each call, so every get()
 * returns a separate presenter with its own loan, view and mode state.
 */
package br.com.ixtevik.euemprestei.loan.payment;

import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.TransactionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
   private final PaymentModule.PaymentPresenterModule module;
   private final Provider<GetLoanUseCase> loanInteractorProvider;
   private final Provider<TransactionManager> transactionInteractorProvider;
   private final Provider<CurrentUserLoader> userLoggedInteractorProvider;

   public PaymentPresenterFactory(PaymentModule.PaymentPresenterModule module, Provider<GetLoanUseCase> loanInteractorProvider, Provider<TransactionManager> transactionInteractorProvider, Provider<CurrentUserLoader> userLoggedInteractorProvider) {
      this.module = module;
      this.loanInteractorProvider = loanInteractorProvider;
      this.transactionInteractorProvider = transactionInteractorProvider;
      this.userLoggedInteractorProvider = userLoggedInteractorProvider;
   }

   @Override
   public PaymentPresenter get() {
      // The providers are read in the same order as the module method's parameters, so each
      // dependency reaches its own parameter.
      return createProvidedPresenter(module, loanInteractorProvider.get(), transactionInteractorProvider.get(), userLoggedInteractorProvider.get());
   }

   /**
    * Builds the presenter without a factory instance, given a module and the three dependencies.
    */
   public static PaymentPresenter createProvidedPresenter(PaymentModule.PaymentPresenterModule instance, GetLoanUseCase loanInteractor, TransactionManager transactionInteractor, CurrentUserLoader userLoggedInteractor) {
      PaymentPresenter presenter = instance.providePresenter(loanInteractor, transactionInteractor, userLoggedInteractor);
      // The provider is not marked @Nullable, so a null presenter fails here with a
      // NullPointerException carrying this message instead of reaching the fragment.
      Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
      return presenter;
   }
}
