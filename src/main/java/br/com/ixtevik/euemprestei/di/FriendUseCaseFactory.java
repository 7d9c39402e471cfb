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
 * UseCaseModule.provideFriendUseCase.
 */
public final class FriendUseCaseFactory implements Factory<FriendSubmitter> {
  private final UseCaseModule module;

  private final Provider<UserSessionState> settingsRepositoryProvider;

  private final Provider<ProfileLookupRepository> profileRepositoryProvider;

  private final Provider<FriendListRepository> friendRepositoryProvider;

  public FriendUseCaseFactory(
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

  public static FriendUseCaseFactory create(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<ProfileLookupRepository> profileRepositoryProvider,
      Provider<FriendListRepository> friendRepositoryProvider) {
    return new FriendUseCaseFactory(module, settingsRepositoryProvider, profileRepositoryProvider, friendRepositoryProvider);
  }

  public static FriendSubmitter provideInstance(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<ProfileLookupRepository> profileRepositoryProvider,
      Provider<FriendListRepository> friendRepositoryProvider) {
    // The providers are resolved in the module method's parameter order.
    return proxyProvideFriendUseCase(module, settingsRepositoryProvider.get(), profileRepositoryProvider.get(), friendRepositoryProvider.get());
  }

  public static FriendSubmitter proxyProvideFriendUseCase(
      UseCaseModule module,
      UserSessionState settingsRepository,
      ProfileLookupRepository profileRepository,
      FriendListRepository friendRepositoru) {
    // If the module returns null, this fails at once with a NullPointerException carrying the
    // message, instead of handing null to the injection site.
    return Preconditions.checkNotNull(module.provideFriendUseCase(settingsRepository, profileRepository, friendRepositoru), "Cannot return null from a non-@Nullable @Provides method");
  }
}
