/*
 * Dagger factory for FragmentModule.provideFriendsViewModel. get() resolves the
 * ViewModelProvider.Factory and the target dialog from their providers on each call and passes
 * them to the static proxy, which calls the module.
 */
package br.com.ixtevik.euemprestei.friends.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsViewModelFactory implements Factory<FriendsViewModel> {
  private final FriendsModule.FragmentModule module;
  private final Provider<ViewModelProvider.Factory> factoryProvider;
  private final Provider<FriendsDialogFragment> targetProvider;

  public FriendsViewModelFactory(FriendsModule.FragmentModule module, Provider<ViewModelProvider.Factory> factoryProvider, Provider<FriendsDialogFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public FriendsViewModel get() {
    return proxyProvideFriendsViewModel(module, factoryProvider.get(), targetProvider.get());
  }

  public static FriendsViewModel proxyProvideFriendsViewModel(
      FriendsModule.FragmentModule instance,
      ViewModelProvider.Factory factory,
      FriendsDialogFragment target) {
    // Throws a NullPointerException with this message if the module returns null. Otherwise the
    // module's instance is returned unchanged.
    return Preconditions.checkNotNull(instance.provideFriendsViewModel(factory, target),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
