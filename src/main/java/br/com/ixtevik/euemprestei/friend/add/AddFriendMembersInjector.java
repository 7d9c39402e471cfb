/*
 * Assigns the view model field of an AddFriendDialog, calling the provider once per injectMembers
 * call; injectViewModel performs the same assignment when a view model is already in hand.
 */
package br.com.ixtevik.euemprestei.friend.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFriendMembersInjector implements MembersInjector<AddFriendDialog> {
  private final Provider<AddFriendViewModel> viewModelProvider;

  public AddFriendMembersInjector(Provider<AddFriendViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(AddFriendDialog instance, AddFriendViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(AddFriendDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
  }
}
