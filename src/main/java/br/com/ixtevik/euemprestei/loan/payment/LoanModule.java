package br.com.ixtevik.euemprestei.loan.payment;

import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.TransactionManager;

import dagger.Module;
import dagger.Provides;

@Module(
   includes = {LoanModule.LoanPresenterModule.class}
)
public abstract class LoanModule {

   @Module
   public static final class LoanPresenterModule {
      /**
       * Unscoped, so every injection gets a fresh presenter; the three managers are handed to it
       * unchanged.
       */
      @Provides
      public final LoanPresenter providePresenter(GetLoanUseCase getLoanInteractor, TransactionManager addTransactionInteractor, CurrentUserLoader getUserLogedInteractor) {
         return new LoanPresenterImpl(getLoanInteractor, addTransactionInteractor, getUserLogedInteractor);
      }
   }
}
