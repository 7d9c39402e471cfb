/*
 * Static helper that asks FragmentViewModelModule for the fragment's view model and throws
 * NullPointerException with a fixed message if the result is null; the abstract class holds no
 * state.
 */
package br.com.ixtevik.euemprestei.loan.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoanViewModelProvideFactory implements Factory<LoanListViewModel> {

    public static LoanListViewModel provideLoanViewModel(LoanModule.FragmentViewModelModule instance, ViewModelProvider.Factory factory, LoanListFragment target) {
        LoanListViewModel loanViewModel = instance.provideLoanViewModel(factory, target);
        Preconditions.checkNotNull(loanViewModel, "Cannot return null from a non-@Nullable @Provides method");

        return loanViewModel;
    }
}
