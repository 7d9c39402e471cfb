/*
 * Declares the dependency bindings for the loan detail screen. ViewModelModule builds a
 * LoanDetailsViewModel from four use cases and exposes it under the plain ViewModel type.
 * DetailFragmentModule asks the fragment's ViewModelProvider for a LoanDetailsViewModel using an
 * injected factory, so that instance is tied to the fragment's lifecycle.
 */
package br.com.ixtevik.euemprestei.loandetail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import br.com.ixtevik.euemprestei.contract.DeleteTransactionUseCase;
import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import br.com.ixtevik.euemprestei.contract.GetTransactionsUseCase;
import br.com.ixtevik.euemprestei.contract.DeleteLoanUseCase;

import dagger.Module;
import dagger.Provides;

@Module(includes = DetailModule.ViewModelModule.class)
public abstract class DetailModule {

    @Module
    public static final class DetailFragmentModule {
        @Provides
        public final LoanDetailsViewModel provideDetailViewModel(LoanDetailsFragment target,
                                                            ViewModelProvider.Factory factory) {
            // ViewModelProviders.of keyed by the fragment returns the same stored instance on
            // repeated calls for that fragment. It goes through the factory only when no instance
            // is stored yet.
            return ViewModelProviders.of(target, factory).get(LoanDetailsViewModel.class);
        }
    }

    @Module
    public static final class ViewModelModule {
        @Provides
        public final ViewModel provideViewModel(GetLoanUseCase getLoanInteractor,
                                                       GetTransactionsUseCase getTransactionsInteractor,
                                                       DeleteLoanUseCase deleteLoanInteractor,
                                                       DeleteTransactionUseCase deleteTransactionInteractor) {
            // The argument order must match the LoanDetailsViewModel constructor, since the two
            // delete interactors are different types but easy to swap.
            return new LoanDetailsViewModel(getLoanInteractor, getTransactionsInteractor, deleteLoanInteractor, deleteTransactionInteractor);
        }
    }
}
