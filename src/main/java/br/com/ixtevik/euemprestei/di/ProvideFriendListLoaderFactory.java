/*
 * Builds a FriendListLoader for Dagger from a UserSessionState and a FriendListRepository. get()
 * hands its two providers to provideInstance, which resolves them and calls
 * proxyProvideFriendListLoader. There UseCaseModule.provideFriendListLoader does the construction,
 * and a null result is rejected. Only the constructor writes the fields, so one factory can serve
 * repeated calls.
 */
package br.com.ixtevik.euemprestei.di;

import javax.inject.Provider;

import br.com.ixtevik.euemprestei.data.firestore.FriendListRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.loan.data.FriendListLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FriendListLoader that delegates to UseCaseModule.provideFriendListLoader.
 * It holds providers, so each get() builds a new instance from freshly resolved inputs.
 */
public final class ProvideFriendListLoaderFactory implements Factory<FriendListLoader> {
  /**
   * Its provideFriendListLoader builds the loader; this class only collects the arguments.
   */
  private final UseCaseModule module;

  /**
   * Supplies the UserSessionState given to the module as its first argument.
   */
  private final Provider<UserSessionState> settingsRepositoryProvider;

  /**
   * Supplies the second argument of provideFriendListLoader.
   */
  private final Provider<FriendListRepository> friendRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public ProvideFriendListLoaderFactory(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<FriendListRepository> friendRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public FriendListLoader get() {
    // Delegates to the static path, which can also be used without a factory instance.
    return provideInstance(module, settingsRepositoryProvider, friendRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor, taking the arguments in the same order.
   */
  public static ProvideFriendListLoaderFactory create(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<FriendListRepository> friendRepositoryProvider) {
    return new ProvideFriendListLoaderFactory(module, settingsRepositoryProvider, friendRepositoryProvider);
  }

  public static FriendListLoader provideInstance(UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<FriendListRepository> friendRepositoryProvider) {
    // The session state resolves before the friend repository, matching the module's parameter
    // order.
    return proxyProvideFriendListLoader(module, settingsRepositoryProvider.get(), friendRepositoryProvider.get());
  }

  /**
   * Callers that already hold both values can call this directly.
   */
  public static FriendListLoader proxyProvideFriendListLoader(UseCaseModule module,
      UserSessionState settingsRepository, FriendListRepository friendRepository) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // passing null on.
    return Preconditions.checkNotNull(module.provideFriendListLoader(settingsRepository, friendRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
