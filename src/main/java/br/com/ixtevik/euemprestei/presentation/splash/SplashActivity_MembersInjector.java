package br.com.ixtevik.euemprestei.presentation.splash;

import dagger.MembersInjector;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Assigns the field directly, which is why presenter cannot be private.
   */
  public static void injectPresenter(SplashActivity splashActivity, SplashPresenter presenter) {
    splashActivity.presenter = presenter;
  }
}
