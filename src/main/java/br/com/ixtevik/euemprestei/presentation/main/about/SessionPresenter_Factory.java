/*
 * Dagger factory for SessionPresenter. get resolves the logout manager and current-user loader
 * providers on each call and passes them, in that order, to
 * SessionPresenterModule.providePresenter through the static proxy, which can also be called
 * directly with dependencies in hand. The module method is unscoped, so each get yields a new
 * presenter.
 */
package br.com.ixtevik.euemprestei.presentation.main.about;

import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.LogoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionPresenter_Factory implements Factory<SessionPresenter> {
    private final SessionModule.SessionPresenterModule module;
    private final Provider<LogoutManager> signOutInteractorProvider;
    private final Provider<CurrentUserLoader> getUserLoggedInteractorProvider;

    public SessionPresenter_Factory(SessionModule.SessionPresenterModule module, Provider<LogoutManager> signOutInteractorProvider, Provider<CurrentUserLoader> getUserLoggedInteractorProvider) {
        this.module = module;
        this.signOutInteractorProvider = signOutInteractorProvider;
        this.getUserLoggedInteractorProvider = getUserLoggedInteractorProvider;
    }

    @Override
    public SessionPresenter get() {
        return proxyProvidePresenter(module, signOutInteractorProvider.get(), getUserLoggedInteractorProvider.get());
    }

    public static SessionPresenter proxyProvidePresenter(SessionModule.SessionPresenterModule instance, LogoutManager signOutInteractor, CurrentUserLoader getUserLoggedInteractor) {
        // A null from the module becomes an exception carrying this message, so callers never
        // receive a null presenter.
        SessionPresenter presenter = Preconditions.checkNotNull(instance.providePresenter(signOutInteractor, getUserLoggedInteractor), "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
