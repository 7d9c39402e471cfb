package br.com.ixtevik.euemprestei.presentation.main.about;

import br.com.ixtevik.euemprestei.contract.PaymentManager;
import br.com.ixtevik.euemprestei.contract.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionPresenter_Factory implements Factory<SessionPresenter> {
    public static SessionPresenter proxyProvidePresenter(SessionModule.SessionPresenterModule instance, SyncManager signOutInteractor, PaymentManager getUserLoggedInteractor) {
        SessionPresenter presenter = Preconditions.checkNotNull(instance.providePresenter(signOutInteractor, getUserLoggedInteractor), "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
