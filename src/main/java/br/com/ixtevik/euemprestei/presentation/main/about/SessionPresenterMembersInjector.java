package br.com.ixtevik.euemprestei.presentation.main.about;

import dagger.MembersInjector;

public final class SessionPresenterMembersInjector implements MembersInjector<AboutBottomSheet> {
  /**
   * Assigns the field directly, so AboutBottomSheet.presenter must not be private.
   */
  public static void injectPresenter(AboutBottomSheet instance, SessionPresenter presenter) {
    instance.presenter = presenter;
  }
}
