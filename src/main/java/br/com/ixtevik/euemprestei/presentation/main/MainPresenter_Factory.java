/*
 * Dagger factory that yields a MainPresenter by resolving the amounts loader, preferences loader
 * and preferences updater providers and passing them to MainPresenterModule.provideMainPresenter.
 * get resolves every provider afresh on each call. The static proxy is the one place where the
 * module is invoked and its result checked, and it can also be called with dependencies the caller
 * already holds.
 */
package br.com.ixtevik.euemprestei.presentation.main;

import br.com.ixtevik.euemprestei.contract.PreferencesLoader;
import br.com.ixtevik.euemprestei.contract.PreferencesUpdater;
import br.com.ixtevik.euemprestei.contract.LoanAmountsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MainModule.MainPresenterModule module;
    private final Provider<LoanAmountsLoader> getLoansAmountInteractorProvider;
    private final Provider<PreferencesLoader> getUserPreferencesInteractorProvider;
    private final Provider<PreferencesUpdater> updateUserPreferencesInteractorProvider;

    public MainPresenter_Factory(MainModule.MainPresenterModule module, Provider<LoanAmountsLoader> getLoansAmountInteractorProvider, Provider<PreferencesLoader> getUserPreferencesInteractorProvider, Provider<PreferencesUpdater> updateUserPreferencesInteractorProvider) {
        this.module = module;
        this.getLoansAmountInteractorProvider = getLoansAmountInteractorProvider;
        this.getUserPreferencesInteractorProvider = getUserPreferencesInteractorProvider;
        this.updateUserPreferencesInteractorProvider = updateUserPreferencesInteractorProvider;
    }

    @Override
    public MainPresenter get() {
        // The providers are resolved in the module method's parameter order: amounts loader, then
        // preferences loader, then preferences updater.
        return proxyProvideMainPresenter(module, getLoansAmountInteractorProvider.get(), getUserPreferencesInteractorProvider.get(), updateUserPreferencesInteractorProvider.get());
    }

    public static MainPresenter proxyProvideMainPresenter(MainModule.MainPresenterModule instance,
                                                          LoanAmountsLoader getLoansAmountInteractor,
                                                          PreferencesLoader getUserPreferencesInteractor,
                                                          PreferencesUpdater updateUserPreferencesInteractor) {
        // If the module returned null, checkNotNull throws with this message instead of returning
        // null to the caller.
        MainPresenter presenter = Preconditions.checkNotNull(instance.provideMainPresenter(getLoansAmountInteractor, getUserPreferencesInteractor, updateUserPreferencesInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
