/*
 * Dagger module that binds MainPresenter by including the nested MainPresenterModule. Its provider
 * method has no scope annotation, so each request builds a new MainPresenterImpl from the amounts
 * loader, preferences loader and preferences updater it is given.
 */
package br.com.ixtevik.euemprestei.presentation.main;

import br.com.ixtevik.euemprestei.contract.PreferencesLoader;
import br.com.ixtevik.euemprestei.contract.PreferencesUpdater;
import br.com.ixtevik.euemprestei.contract.LoanAmountsLoader;

import kotlin.jvm.internal.Intrinsics;

import dagger.Module;
import dagger.Provides;

@Module(includes = MainModule.MainPresenterModule.class)
public abstract class MainModule {
    @Module
    public static final class MainPresenterModule {
        @Provides
        public final MainPresenter provideMainPresenter(final LoanAmountsLoader getLoansAmountInteractor,
                                                        final PreferencesLoader getUserPreferencesInteractor,
                                                        final PreferencesUpdater updateUserPreferencesInteractor) {
            // Each check throws, naming the parameter, when a null dependency is passed, before
            // any presenter is built.
            Intrinsics.checkNotNullParameter(getLoansAmountInteractor, "getLoansAmountInteractor");
            Intrinsics.checkNotNullParameter(getUserPreferencesInteractor, "getUserPreferencesInteractor");
            Intrinsics.checkNotNullParameter(updateUserPreferencesInteractor, "updateUserPreferencesInteractor");
            return new MainPresenterImpl(getLoansAmountInteractor, getUserPreferencesInteractor, updateUserPreferencesInteractor);
        }

    }

}
