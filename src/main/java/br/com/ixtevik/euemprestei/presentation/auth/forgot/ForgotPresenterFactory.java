package br.com.ixtevik.euemprestei.presentation.auth.forgot;

import br.com.ixtevik.euemprestei.contract.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPresenterFactory implements Factory<ForgotPresenter> {
  public static ForgotPresenter proxyProvidePresenter(ForgotModule.ForgotPresenterModule module, SessionManager interactor) {
    ForgotPresenter presenter = module.providePresenter(interactor);
    // A non-@Nullable provider must not return null, so a null presenter throws
    // NullPointerException here.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
