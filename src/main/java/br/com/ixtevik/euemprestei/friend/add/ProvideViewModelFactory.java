/*
 * Dagger factory for FriendViewModelModule's plain ViewModel binding. get, provideViewModel and
 * proxyProvideViewModel form a chain: the FriendSubmitter provider is resolved once per call, the
 * module builds a new AddFriendViewModel from it, and a null result is rejected. create is a
 * static shortcut for the constructor.
 */
package br.com.ixtevik.euemprestei.friend.add;

import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.loan.data.FriendSubmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewModelFactory implements Factory<ViewModel> {
  private final AddFriendModule.FriendViewModelModule module;

  private final Provider<FriendSubmitter> interactorProvider;

  public ProvideViewModelFactory(
      AddFriendModule.FriendViewModelModule module,
      Provider<FriendSubmitter> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, interactorProvider);
  }

  public static ProvideViewModelFactory create(
      AddFriendModule.FriendViewModelModule module,
      Provider<FriendSubmitter> interactorProvider) {
    return new ProvideViewModelFactory(module, interactorProvider);
  }

  public static ViewModel provideViewModel(
      AddFriendModule.FriendViewModelModule instance,
      Provider<FriendSubmitter> interactorProvider) {
    // A fresh submitter is requested from the provider on every call, not cached here.
    return proxyProvideViewModel(instance, interactorProvider.get());
  }

  /**
   * Entry point when a FriendSubmitter is already resolved; the module method runs on every call,
   * giving a new view model each time.
   */
  public static ViewModel proxyProvideViewModel(
      AddFriendModule.FriendViewModelModule instance,
      FriendSubmitter interactor) {
    return Preconditions.checkNotNull(instance.provideViewModel(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
