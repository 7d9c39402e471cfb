/*
 * Binds PaymentPresenter to PaymentPresenterImpl. The outer abstract module only includes the
 * nested presenter module, so including PaymentModule is enough to get the binding.
 */
package br.com.ixtevik.euemprestei.loan.payment;

import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.TransactionManager;

import dagger.Module;
import dagger.Provides;

@Module(
   includes = {PaymentModule.PaymentPresenterModule.class}
)
public abstract class PaymentModule {

   @Module
   public static final class PaymentPresenterModule {
      /**
       * Unscoped, so every injection gets a fresh presenter; the three managers are handed to it
       * unchanged.
       */
      @Provides
      public final PaymentPresenter providePresenter(GetLoanUseCase getLoanInteractor, TransactionManager addTransactionInteractor, CurrentUserLoader getUserLoggedInteractor) {
         // Arguments follow the constructor's order: loan use case, transaction manager, then
         // current-user loader.
         return new PaymentPresenterImpl(getLoanInteractor, addTransactionInteractor, getUserLoggedInteractor);
      }
   }
}
