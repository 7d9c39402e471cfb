/*
 * Dagger members injector that fills SplashActivity's presenter field. injectMembers takes a value
 * from the presenter provider on each call and hands it to the static injectPresenter, which
 * assigns the public field directly.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SplashActivity splashActivity, SplashPresenter presenter) {
    splashActivity.presenter = presenter;
  }
}
