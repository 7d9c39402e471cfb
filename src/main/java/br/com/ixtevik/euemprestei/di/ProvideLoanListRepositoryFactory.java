/*
 * Builds a LoanListRepository for Dagger from a UserSessionState and a LoanReferenceRepository.
 * get() passes its providers to provideInstance, which resolves both and calls
 * proxyProvideLoanListRepository. There UseCaseModule.provideLoanListRepository does the
 * construction, and a null result is rejected. Only the constructor writes the fields, so one
 * factory serves repeated get() calls.
 */
package br.com.ixtevik.euemprestei.di;

import javax.inject.Provider;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoanListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LoanListRepository that delegates to
 * UseCaseModule.provideLoanListRepository. It holds providers, so each get() builds a new
 * instance from freshly resolved inputs.
 */
public final class ProvideLoanListRepositoryFactory implements Factory<LoanListRepository> {
  /**
   * Its provideLoanListRepository builds the result; this class only collects the arguments.
   */
  private final UseCaseModule module;

  /**
   * Supplies the UserSessionState the module takes as its first argument.
   */
  private final Provider<UserSessionState> settingsRepositoryProvider;

  /**
   * Supplies the module's second argument.
   */
  private final Provider<LoanReferenceRepository> loanRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public ProvideLoanListRepositoryFactory(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.loanRepositoryProvider = loanRepositoryProvider;
  }

  @Override
  public LoanListRepository get() {
    // Delegates to the static path, which can also be used without a factory instance.
    return provideInstance(module, settingsRepositoryProvider, loanRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor, taking the arguments in the same order.
   */
  public static ProvideLoanListRepositoryFactory create(
      UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider) {
    return new ProvideLoanListRepositoryFactory(module, settingsRepositoryProvider, loanRepositoryProvider);
  }

  public static LoanListRepository provideInstance(UseCaseModule module,
      Provider<UserSessionState> settingsRepositoryProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider) {
    // The session state resolves before the loan repository, matching the module's parameter
    // order.
    return proxyProvideLoanListRepository(module, settingsRepositoryProvider.get(), loanRepositoryProvider.get());
  }

  /**
   * Callers that already hold both values can call this directly.
   */
  public static LoanListRepository proxyProvideLoanListRepository(UseCaseModule module,
      UserSessionState settingsRepository, LoanReferenceRepository loanRepository) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // passing null on.
    return Preconditions.checkNotNull(module.provideLoanListRepository(settingsRepository, loanRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
