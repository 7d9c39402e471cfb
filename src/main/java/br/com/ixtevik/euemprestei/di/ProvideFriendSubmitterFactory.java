/*
 * Builds a FriendSubmitter for Dagger from a UserSessionState, a ProfileLookupRepository and a
 * FriendListRepository. get() passes its three providers to provideInstance, which calls each once
 * and forwards the values to proxyProvideFriendSubmitter. There
 * UseCaseModule.provideFriendSubmitter does the construction, and a null result is rejected. The
 * constructor is the only writer of the fields, so one factory can answer any number of get()
 * calls.
 */
package br.com.ixtevik.euemprestei.di;

import javax.inject.Provider;

import br.com.ixtevik.euemprestei.data.firestore.FriendListRepository;
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.loan.data.FriendSubmitter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FriendSubmitter. It stores providers rather than instances, so each get()
 * resolves fresh dependencies and builds a new submitter through
 * UseCaseModule.provideFriendSubmitter.
 */
public final class ProvideFriendSubmitterFactory implements Factory<FriendSubmitter> {
  /**
   * Does the construction; this class only collects its arguments and keeps them in order.
   */
  private final UseCaseModule module;

  /**
   * Supplies the UserSessionState that the module takes first.
   */
  private final Provider<UserSessionState> settingsRepositoryProvider;

  /**
   * Resolved second, and its value is the module's second argument.
   */
  private final Provider<ProfileLookupRepository> profileRepositoryProvider;

  /**
   * Resolved last; the friend repository is the module's final argument.
   */
  private final Provider<FriendListRepository> friendRepositoryProvider;

  /**
   * Stores the providers without calling any, so resolution waits until get(), and a provider that
   * fails does so there.
   */
  public ProvideFriendSubmitterFactory(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<ProfileLookupRepository> profileRepositoryProvider,
      Provider<FriendListRepository> friendRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
  }

  @Override
  public FriendSubmitter get() {
    // Delegates to the static path, which can also be called without a factory instance.
    return provideInstance(module, settingsRepositoryProvider, profileRepositoryProvider, friendRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static ProvideFriendSubmitterFactory create(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<ProfileLookupRepository> profileRepositoryProvider,
      Provider<FriendListRepository> friendRepositoryProvider) {
    return new ProvideFriendSubmitterFactory(module, settingsRepositoryProvider, profileRepositoryProvider, friendRepositoryProvider);
  }

  public static FriendSubmitter provideInstance(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<ProfileLookupRepository> profileRepositoryProvider,
      Provider<FriendListRepository> friendRepositoryProvider) {
    // The providers are resolved in the module method's parameter order.
    return proxyProvideFriendSubmitter(module, settingsRepositoryProvider.get(), profileRepositoryProvider.get(), friendRepositoryProvider.get());
  }

  /**
   * Callers that already hold resolved values can call this directly.
   */
  public static FriendSubmitter proxyProvideFriendSubmitter(
      UseCaseModule module,
      UserSessionState settingsRepository,
      ProfileLookupRepository profileRepository,
      FriendListRepository friendRepository) {
    // If the module returns null, this fails at once with a NullPointerException carrying the
    // message, instead of handing null to the injection site.
    return Preconditions.checkNotNull(module.provideFriendSubmitter(settingsRepository, profileRepository, friendRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
