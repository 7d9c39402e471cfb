/*
 * Dagger subcomponent that injects a LoanDetailsFragment, with DetailFragmentModule supplying its
 * view model. Its builder takes the fragment instance being injected.
 */
package br.com.ixtevik.euemprestei.loandetail;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

@Subcomponent(modules = DetailModule.DetailFragmentModule.class)
abstract public interface DetailSubcomponent extends AndroidInjector<LoanDetailsFragment> {
    @Subcomponent.Builder
    abstract class DetailSubcomponentBuilder extends AndroidInjector.Builder<LoanDetailsFragment> { }
}
