package br.com.ixtevik.euemprestei.presentation.main.about;

import br.com.ixtevik.euemprestei.contract.PaymentManager;
import br.com.ixtevik.euemprestei.contract.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionPresenter_Factory implements Factory<SessionPresenter> {
    private final SessionModule.SessionPresenterModule module;
    private final Provider<SyncManager> signOutInteractorProvider;
    private final Provider<PaymentManager> getUserLoggedInteractorProvider;

    public SessionPresenter_Factory(SessionModule.SessionPresenterModule module, Provider<SyncManager> signOutInteractorProvider, Provider<PaymentManager> getUserLoggedInteractorProvider) {
        this.module = module;
        this.signOutInteractorProvider = signOutInteractorProvider;
        this.getUserLoggedInteractorProvider = getUserLoggedInteractorProvider;
    }

    @Override
    public SessionPresenter get() {
        return proxyProvidePresenter(module, signOutInteractorProvider.get(), getUserLoggedInteractorProvider.get());
    }

    public static SessionPresenter proxyProvidePresenter(SessionModule.SessionPresenterModule instance, SyncManager signOutInteractor, PaymentManager getUserLoggedInteractor) {
        SessionPresenter presenter = Preconditions.checkNotNull(instance.providePresenter(signOutInteractor, getUserLoggedInteractor), "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
