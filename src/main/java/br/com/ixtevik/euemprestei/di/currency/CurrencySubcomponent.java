/*
 * Dagger Android subcomponent that injects CurrencyDialogFragment. Its builder extends
 * AndroidInjector.Builder, so the fragment passed to AndroidSupportInjection.inject is bound as
 * the seed instance.
 */
package br.com.ixtevik.euemprestei.di.currency;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Currency subcomponent
 */
@Subcomponent()
public interface CurrencySubcomponent extends AndroidInjector<CurrencyDialogFragment> {

    @Subcomponent.Builder
    abstract class CurrencySubcomponentBuilder extends AndroidInjector.Builder<CurrencyDialogFragment> {

    }

}
