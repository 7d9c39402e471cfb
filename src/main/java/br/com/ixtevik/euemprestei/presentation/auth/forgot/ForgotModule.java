/*
 * Tells the injector how to build the reset-screen presenter: the outer module includes the nested
 * one, whose provider method wraps the given PasswordResetManager in a new ForgotPresenterImpl.
 */
package br.com.ixtevik.euemprestei.presentation.auth.forgot;

import br.com.ixtevik.euemprestei.contract.PasswordResetManager;

import dagger.Module;
import dagger.Provides;

@Module(includes = ForgotModule.ForgotPresenterModule.class)
public abstract class ForgotModule {

	@Module
	public static final class ForgotPresenterModule {
		@Provides
		public final ForgotPresenter providePresenter(final PasswordResetManager interactor) {
			return new ForgotPresenterImpl(interactor);
		}
	}
}
