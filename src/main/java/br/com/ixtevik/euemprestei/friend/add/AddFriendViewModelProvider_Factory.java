/*
 * Dagger factory that makes the dialog's AddFriendViewModel on each get, pulling the current
 * dialog and ViewModelProvider.Factory from their providers and handing both to
 * AddFriendViewModelModule.
 */
package br.com.ixtevik.euemprestei.friend.add;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFriendViewModelProvider_Factory implements Factory<AddFriendViewModel> {
  private final AddFriendModule.AddFriendViewModelModule module;
  private final Provider<AddFriendDialog> targetProvider;
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AddFriendViewModelProvider_Factory(AddFriendModule.AddFriendViewModelModule module,
      Provider<AddFriendDialog> targetProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.module = module;
    this.targetProvider = targetProvider;
    this.factoryProvider = factoryProvider;
  }

  public static AddFriendViewModel provideAddFriendViewModel(
      AddFriendModule.AddFriendViewModelModule instance,
      AddFriendDialog target,
      ViewModelProvider.Factory factory) {
    // A null from the module method is turned into a NullPointerException with this message
    // instead of being passed on.
    return Preconditions.checkNotNull(instance.provideAddFriendViewModel(target, factory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddFriendViewModel get() {
    return provideAddFriendViewModel(module, targetProvider.get(), factoryProvider.get());
  }
}
