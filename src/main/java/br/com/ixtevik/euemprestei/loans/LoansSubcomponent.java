/*
 * Dagger subcomponent that injects a LoansFragment using FragmentModule, with a Builder of the
 * AndroidInjector kind.
 */
package br.com.ixtevik.euemprestei.loans;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = LoansModule.FragmentModule.class)
public interface LoansSubcomponent extends AndroidInjector<LoansFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoansFragment>
    {
    }
}
