/*
 * Dagger module that binds SignInPresenter through its nested module, whose provider builds a
 * SignInPresenterImpl around the LoginManager taken from the graph.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signin;

import br.com.ixtevik.euemprestei.contract.LoginManager;

import dagger.Module;
import dagger.Provides;

/**
 * Module for the sign in view.
 */
@Module(includes = SignInModule.SignInPresenterModule.class)
public abstract class SignInModule {

    @Module
    public static final class SignInPresenterModule {

        @Provides
        public final SignInPresenter providePresenter(LoginManager interactor) {
            return new SignInPresenterImpl(interactor);
        }
    }
}
