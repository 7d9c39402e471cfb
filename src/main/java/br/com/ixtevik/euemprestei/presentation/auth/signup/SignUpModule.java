package br.com.ixtevik.euemprestei.presentation.auth.signup;

import br.com.ixtevik.euemprestei.contract.LoanDetailsManager;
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
         * LoanDetailsManager.
         */
        @Provides
        public final SignUpPresenter providePresenter(RegistrationManager signUpWithEmailInteractor,
                                                      LoanDetailsManager signInAnonymousInteractor) {
            return new SignUpPresenterImpl(signUpWithEmailInteractor, signInAnonymousInteractor);
        }
    }
}
