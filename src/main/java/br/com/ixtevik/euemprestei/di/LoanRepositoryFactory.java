/*
 * Hands LoanReferenceRepository instances to Dagger by delegating to AppModule. get() and the
 * static provideInstance both go through proxyProvideLoanRepository, which calls the module and
 * checks the result for null.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls the module again, so each call returns a new LoanRepository.
 */
public final class LoanRepositoryFactory implements Factory<LoanReferenceRepository> {
  private final AppModule module;

  public LoanRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LoanReferenceRepository get() {
    return provideInstance(module);
  }

  /**
   * The factory keeps only the module and no cached repository.
   */
  public static LoanRepositoryFactory create(AppModule module) {
    return new LoanRepositoryFactory(module);
  }

  public static LoanReferenceRepository provideInstance(AppModule module) {
    return proxyProvideLoanRepository(module);
  }

  public static LoanReferenceRepository proxyProvideLoanRepository(AppModule instance) {
    // A null from provideLoanRepository ends here in a NullPointerException with this message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideLoanRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
