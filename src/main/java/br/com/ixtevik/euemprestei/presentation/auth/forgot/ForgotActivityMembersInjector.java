package br.com.ixtevik.euemprestei.presentation.auth.forgot;

import dagger.MembersInjector;

public final class ForgotActivityMembersInjector implements MembersInjector<ForgotActivity> {
  /**
   * Assigns the activity field directly, so that field must not be private.
   */
  public static void injectPresenter(ForgotActivity instance, ForgotPresenter presenter) {
    instance.presenter = presenter;
  }
}
