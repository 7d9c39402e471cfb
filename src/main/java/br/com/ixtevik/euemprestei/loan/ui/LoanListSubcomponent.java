/*
 * Dagger subcomponent that injects a LoanListFragment; its builder takes the fragment instance,
 * which FragmentViewModelModule receives as the target for its view model lookup.
 */
package br.com.ixtevik.euemprestei.loan.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {LoanModule.FragmentViewModelModule.class})
public interface LoanListSubcomponent extends AndroidInjector<LoanListFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<LoanListFragment> {
    }
}
