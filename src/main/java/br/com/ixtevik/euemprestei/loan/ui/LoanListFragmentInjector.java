/*
 * Writes the injected view model straight into the fragment's public field; the class holds no
 * state.
 */
package br.com.ixtevik.euemprestei.loan.ui;

import dagger.MembersInjector;

public abstract class LoanListFragmentInjector implements MembersInjector<LoanListFragment> {

    public static void injectViewModel(LoanListFragment instance, LoanListViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
