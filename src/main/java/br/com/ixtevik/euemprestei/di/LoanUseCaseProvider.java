package br.com.ixtevik.euemprestei.di;

import javax.inject.Provider;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoanManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LoanManager that delegates to UseCaseModule.provideLoanUseCase. Each get()
 * builds a new instance.
 */
public final class LoanUseCaseProvider implements Factory<LoanManager> {
  private final UseCaseModule module;

  private final Provider<UserSessionState> settingsRepositoryProvider;

  private final Provider<LoanReferenceRepository> loanRepositoryProvider;

  private final Provider<ProfileLookupRepository> profileRepositoryProvider;

  public LoanUseCaseProvider(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<ProfileLookupRepository> profileRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.loanRepositoryProvider = loanRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public LoanManager get() {
    // The three providers are resolved in the parameter order of provideLoanUseCase.
    return proxyProvideLoanUseCase(module, settingsRepositoryProvider.get(), loanRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static LoanManager proxyProvideLoanUseCase(
      UseCaseModule module,
      UserSessionState settingsRepository,
      LoanReferenceRepository loanRepository,
      ProfileLookupRepository profileRepository) {
    // A null from the module ends here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideLoanUseCase(settingsRepository, loanRepository, profileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
