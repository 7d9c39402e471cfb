/*
 * Tells the injector how to build the add-loan presenter: the outer module includes the nested
 * one, whose provider method takes the loan manager, transaction manager and current-user loader
 * and passes them, in that order, to a new AddLoanPresenterImpl.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.contract.LoanManager;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;

import dagger.Module;
import dagger.Provides;

@Module(includes = AddLoanModule.AddLoanPresenterModule.class)
public abstract class AddLoanModule {

	@Module
	public static final class AddLoanPresenterModule {
		@Provides
		public final AddLoanPresenter providePresenter(
				final LoanManager addLoanInteractor,
				final br.com.ixtevik.euemprestei.contract.TransactionManager addTransactionInteractor,
				final CurrentUserLoader getUserLoggedInteractor) {
			return new AddLoanPresenterImpl(addLoanInteractor, addTransactionInteractor, getUserLoggedInteractor);
		}
	}
}
