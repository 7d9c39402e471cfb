/*
 * Builds a LoanListLoader from a session state and a loan repository through
 * UseCaseModule.provideLoanListLoader. Calls flow from get() to provideInstance, which resolves
 * both providers, and then to proxyProvideLoanListLoader, which invokes the module and rejects a
 * null result.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoanListLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a LoanListLoader through provideLoanListLoader. There is no caching, so every get()
 * resolves both repositories and calls the module again.
 */
public final class ProvideLoanListLoaderFactory implements Factory<LoanListLoader> {
  private final UseCaseModule module;

  private final Provider<UserSessionState> userSessionStateProvider;

  private final Provider<LoanReferenceRepository> loanRepositoryProvider;

  /**
   * The providers are stored unresolved, so no dependency is looked up until get() runs, and
   * construction succeeds even if a provider would later fail.
   */
  public ProvideLoanListLoaderFactory(
      UseCaseModule module,
      Provider<UserSessionState> userSessionStateProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider) {
    this.module = module;
    this.userSessionStateProvider = userSessionStateProvider;
    this.loanRepositoryProvider = loanRepositoryProvider;
  }

  @Override
  public LoanListLoader get() {
    return provideInstance(module, userSessionStateProvider, loanRepositoryProvider);
  }

  public static ProvideLoanListLoaderFactory create(
      UseCaseModule module,
      Provider<UserSessionState> userSessionStateProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider) {
    return new ProvideLoanListLoaderFactory(module, userSessionStateProvider, loanRepositoryProvider);
  }

  public static LoanListLoader provideInstance(
      UseCaseModule module,
      Provider<UserSessionState> userSessionStateProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider) {
    // Session state is resolved before the loan repository; if the first provider throws, the
    // second is never called.
    return proxyProvideLoanListLoader(
        module, userSessionStateProvider.get(), loanRepositoryProvider.get());
  }

  public static LoanListLoader proxyProvideLoanListLoader(
      UseCaseModule instance,
      UserSessionState userSessionState,
      LoanReferenceRepository loanRepository) {
    // A null from provideLoanListLoader becomes a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideLoanListLoader(userSessionState, loanRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
