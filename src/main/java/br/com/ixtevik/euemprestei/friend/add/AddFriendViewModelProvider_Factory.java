package br.com.ixtevik.euemprestei.friend.add;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFriendViewModelProvider_Factory implements Factory<AddFriendViewModel> {
  /**
   * Calls the module and rejects a null result, because the binding is not marked nullable.
   */
  public static AddFriendViewModel provideAddFriendViewModel(
      AddFriendModule.AddFriendViewModelModule instance,
      AddFriendDialog target,
      ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(instance.provideAddFriendViewModel(target, factory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddFriendViewModel get() {
    throw new RuntimeException("Factory#get() is not implemented.");
  }
}
