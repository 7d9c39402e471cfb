/*
 * Fills a ForgotActivity's presenter field for the dependency injector: injectMembers asks the
 * provider for a presenter on each call and passes it to the static injectPresenter, which writes
 * the field directly.
 */
package br.com.ixtevik.euemprestei.presentation.auth.forgot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotActivityMembersInjector implements MembersInjector<ForgotActivity> {
  private final Provider<ForgotPresenter> presenterProvider;

  public ForgotActivityMembersInjector(Provider<ForgotPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ForgotActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ForgotActivity instance, ForgotPresenter presenter) {
    instance.presenter = presenter;
  }
}
