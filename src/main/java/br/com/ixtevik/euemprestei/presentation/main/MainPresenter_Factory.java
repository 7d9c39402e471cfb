package br.com.ixtevik.euemprestei.presentation.main;

import br.com.ixtevik.euemprestei.contract.AccountManager;
import br.com.ixtevik.euemprestei.contract.NotificationListener;
import br.com.ixtevik.euemprestei.contract.ReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MainModule.MainPresenterModule module;
    private final Provider<ReportManager> getLoansAmountInteractorProvider;
    private final Provider<AccountManager> getUserPreferencesInteractorProvider;
    private final Provider<NotificationListener> updateUserPreferencesInteractorProvider;

    public MainPresenter_Factory(MainModule.MainPresenterModule module, Provider<ReportManager> getLoansAmountInteractorProvider, Provider<AccountManager> getUserPreferencesInteractorProvider, Provider<NotificationListener> updateUserPreferencesInteractorProvider) {
        this.module = module;
        this.getLoansAmountInteractorProvider = getLoansAmountInteractorProvider;
        this.getUserPreferencesInteractorProvider = getUserPreferencesInteractorProvider;
        this.updateUserPreferencesInteractorProvider = updateUserPreferencesInteractorProvider;
    }

    @Override
    public MainPresenter get() {
        return proxyProvideMainPresenter(module, getLoansAmountInteractorProvider.get(), getUserPreferencesInteractorProvider.get(), updateUserPreferencesInteractorProvider.get());
    }

    public static MainPresenter proxyProvideMainPresenter(MainModule.MainPresenterModule instance,
                                                          ReportManager getLoansAmountInteractor,
                                                          AccountManager getUserPreferencesInteractor,
                                                          NotificationListener updateUserPreferencesInteractor) {
        MainPresenter presenter = Preconditions.checkNotNull(instance.provideMainPresenter(getLoansAmountInteractor, getUserPreferencesInteractor, updateUserPreferencesInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
