/*
 * Injects AboutBottomSheet's presenter. injectMembers asks the provider for a SessionPresenter on
 * every call and passes it to the static injectPresenter, which writes the sheet's field.
 */
package br.com.ixtevik.euemprestei.presentation.main.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutBottomSheetMembersInjector implements MembersInjector<AboutBottomSheet> {
  private final Provider<SessionPresenter> presenterProvider;

  public AboutBottomSheetMembersInjector(Provider<SessionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AboutBottomSheet instance) {
    // A second call replaces the presenter with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so AboutBottomSheet.presenter must not be private.
   */
  public static void injectPresenter(AboutBottomSheet instance, SessionPresenter presenter) {
    instance.presenter = presenter;
  }
}
