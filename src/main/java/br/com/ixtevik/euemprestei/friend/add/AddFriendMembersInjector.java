package br.com.ixtevik.euemprestei.friend.add;

import dagger.MembersInjector;

public final class AddFriendMembersInjector implements MembersInjector<AddFriendDialog> {

  /**
   * Sets the field directly, so the field must be visible from this package.
   */
  public static void injectViewModel(AddFriendDialog instance, AddFriendViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(AddFriendDialog instance) {
    throw new RuntimeException("MembersInjector#injectMembers() is not implemented.");
  }
}
