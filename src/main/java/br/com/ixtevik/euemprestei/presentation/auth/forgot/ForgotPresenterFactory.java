/*
 * Dagger factory for ForgotPresenter: get pulls a PasswordResetManager from its provider and
 * passes it with the module to proxyProvidePresenter, which calls the module's provider method and
 * refuses a null result.
 */
package br.com.ixtevik.euemprestei.presentation.auth.forgot;

import br.com.ixtevik.euemprestei.contract.PasswordResetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPresenterFactory implements Factory<ForgotPresenter> {
  private final ForgotModule.ForgotPresenterModule module;
  private final Provider<PasswordResetManager> interactorProvider;

  public ForgotPresenterFactory(ForgotModule.ForgotPresenterModule module, Provider<PasswordResetManager> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ForgotPresenter get() {
    // Each call builds a fresh presenter, because providePresenter constructs a new
    // ForgotPresenterImpl every time.
    return proxyProvidePresenter(module, interactorProvider.get());
  }

  public static ForgotPresenter proxyProvidePresenter(ForgotModule.ForgotPresenterModule module, PasswordResetManager interactor) {
    ForgotPresenter presenter = module.providePresenter(interactor);
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
