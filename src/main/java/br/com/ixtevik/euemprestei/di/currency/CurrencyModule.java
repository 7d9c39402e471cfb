/*
 * Binds the CurrencyPresenter interface to CurrencyPresenterImpl through a nested module, so any
 * request for the interface receives an instance built by the implementation's @Inject
 * constructor.
 */
package br.com.ixtevik.euemprestei.di.currency;

import dagger.Binds;
import dagger.Module;

@Module(includes = CurrencyModule.CurrencyBindingModule.class
)
public abstract class CurrencyModule {

    @Module
    public static abstract class CurrencyBindingModule {

        @Binds
        public abstract CurrencyPresenter bindCurrencyPresenter(CurrencyPresenterImpl presenterImpl);

    }

}
