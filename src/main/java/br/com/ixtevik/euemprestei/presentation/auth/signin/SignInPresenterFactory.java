/*
 * Supplies SignInPresenter instances for injection: get asks the LoginManager provider for a
 * manager on each call and hands it to the static providePresenter, which delegates to the module
 * and rejects a null result.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signin;

import br.com.ixtevik.euemprestei.contract.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInPresenterFactory implements Factory<SignInPresenter> {
    private final SignInModule.SignInPresenterModule module;

    private final Provider<LoginManager> interactorProvider;

    public SignInPresenterFactory(
            SignInModule.SignInPresenterModule module,
            Provider<LoginManager> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public SignInPresenter get() {
        // A new presenter is built on every call, because the module method constructs one each
        // time and nothing here keeps it.
        return providePresenter(module, interactorProvider.get());
    }

    public static SignInPresenter providePresenter(
            SignInModule.SignInPresenterModule instance,
            LoginManager interactor) {
        // A null from the module method makes checkNotNull throw a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(
                instance.providePresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
