package br.com.ixtevik.euemprestei.presentation.auth.signup;

import br.com.ixtevik.euemprestei.contract.AnonymousSignUpManager;
import br.com.ixtevik.euemprestei.contract.RegistrationManager;

import dagger.Module;
import dagger.Provides;

/**
 * Module for the sign up view.
 */
@Module(includes = SignUpModule.SignUpPresenterModule.class)
public abstract class SignUpModule {
    @Module
    public static final class SignUpPresenterModule {
        /**
         * Both managers must be bound in the graph; the anonymous path is served by
         * AnonymousSignUpManager.
         */
        @Provides
        public final SignUpPresenter providePresenter(RegistrationManager signUpWithEmailInteractor,
                                                      AnonymousSignUpManager signInAnonymousInteractor) {
            return new SignUpPresenterImpl(signUpWithEmailInteractor, signInAnonymousInteractor);
        }
    }
}
