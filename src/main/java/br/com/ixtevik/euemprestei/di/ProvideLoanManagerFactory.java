/*
 * Builds a LoanManager for Dagger from a UserSessionState, a LoanReferenceRepository and a
 * ProfileLookupRepository, all held as providers. get() resolves the providers itself and goes
 * straight to proxyProvideLoanManager. There UseCaseModule.provideLoanManager does the
 * construction, and a null result is rejected. The fields are written only by the constructor, so
 * one factory serves repeated calls.
 */
package br.com.ixtevik.euemprestei.di;

import javax.inject.Provider;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoanManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LoanManager that delegates to UseCaseModule.provideLoanManager. Each get()
 * builds a new instance.
 */
public final class ProvideLoanManagerFactory implements Factory<LoanManager> {
  /**
   * Does the construction; this class only collects its arguments.
   */
  private final UseCaseModule module;

  private final Provider<UserSessionState> settingsRepositoryProvider;

  private final Provider<LoanReferenceRepository> loanRepositoryProvider;

  /**
   * Resolved last on each get(), and its value is the module's third argument.
   */
  private final Provider<ProfileLookupRepository> profileRepositoryProvider;

  /**
   * Stores the providers without calling them, so resolution waits until get().
   */
  public ProvideLoanManagerFactory(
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
    // The three providers are resolved in the parameter order of provideLoanManager.
    return proxyProvideLoanManager(module, settingsRepositoryProvider.get(), loanRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Callers that already hold the three values can call this directly.
   */
  public static LoanManager proxyProvideLoanManager(
      UseCaseModule module,
      UserSessionState settingsRepository,
      LoanReferenceRepository loanRepository,
      ProfileLookupRepository profileRepository) {
    // A null from the module ends here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideLoanManager(settingsRepository, loanRepository, profileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
