/*
 * Writes a ProfileViewModel into ProfileActivity's public viewModel field. injectMembers takes one
 * instance from the provider per call, and injectViewModel does the assignment for callers that
 * already hold a view model.
 */
package br.com.ixtevik.euemprestei.presentation.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileViewModel> viewModelProvider;

  public ProfileActivityMembersInjector(Provider<ProfileViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProfileActivity instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
