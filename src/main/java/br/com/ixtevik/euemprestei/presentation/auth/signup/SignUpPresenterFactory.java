/*
 * Supplies SignUpPresenter instances for injection by pulling a RegistrationManager and an
 * AnonymousSignUpManager from their providers and passing both, in that order, to the module's
 * provider method through the static providePresenter.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signup;

import br.com.ixtevik.euemprestei.contract.AnonymousSignUpManager;
import br.com.ixtevik.euemprestei.contract.RegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpPresenterFactory implements Factory<SignUpPresenter> {
    private final SignUpModule.SignUpPresenterModule module;

    private final Provider<RegistrationManager> signUpWithEmailInteractorProvider;

    private final Provider<AnonymousSignUpManager> signUpAnonymousInteractorProvider;

    public SignUpPresenterFactory(
            SignUpModule.SignUpPresenterModule module,
            Provider<RegistrationManager> signUpWithEmailInteractorProvider,
            Provider<AnonymousSignUpManager> signUpAnonymousInteractorProvider) {
        this.module = module;
        this.signUpWithEmailInteractorProvider = signUpWithEmailInteractorProvider;
        this.signUpAnonymousInteractorProvider = signUpAnonymousInteractorProvider;
    }

    @Override
    public SignUpPresenter get() {
        // Both providers are queried on every get, so each presenter receives whatever instances
        // those providers hand out at that moment.
        return providePresenter(
                module, signUpWithEmailInteractorProvider.get(), signUpAnonymousInteractorProvider.get());
    }

    public static SignUpPresenter providePresenter(
            SignUpModule.SignUpPresenterModule instance,
            RegistrationManager signUpWithEmailInteractor,
            AnonymousSignUpManager signInAnonymousInteractor) {
        // A null from the module method makes checkNotNull throw a NullPointerException carrying
        // this message instead of injecting null.
        return Preconditions.checkNotNull(
                instance.providePresenter(signUpWithEmailInteractor, signInAnonymousInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
