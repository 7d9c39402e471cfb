package br.com.ixtevik.euemprestei.presentation.profile;

import dagger.MembersInjector;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Direct field write, so ProfileActivity.viewModel must not be private.
   */
  public static void injectViewModel(ProfileActivity instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
