package br.com.ixtevik.euemprestei.presentation.main;

import br.com.ixtevik.euemprestei.contract.AccountManager;
import br.com.ixtevik.euemprestei.contract.NotificationListener;
import br.com.ixtevik.euemprestei.contract.ReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPresenter_Factory implements Factory<MainPresenter> {

    public static MainPresenter proxyProvideMainPresenter(MainModule.MainPresenterModule instance,
                                                          ReportManager getLoansAmountInteractor,
                                                          AccountManager getUserPreferencesInteractor,
                                                          NotificationListener updateUserPreferencesInteractor) {
        MainPresenter presenter = Preconditions.checkNotNull(instance.provideMainPresenter(getLoansAmountInteractor, getUserPreferencesInteractor, updateUserPreferencesInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
