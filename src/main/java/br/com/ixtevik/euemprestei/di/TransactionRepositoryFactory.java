/*
 * Builds a TransactionRepository for Dagger from an AppModule alone, since
 * provideTransactionRepository takes no arguments. get() goes through provideInstance to
 * proxyProvideTransactionRepository, which calls the module and rejects a null result.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls the module again, so each call returns a new FirestoreTransactionRepository.
 */
public final class TransactionRepositoryFactory implements Factory<TransactionRepository> {
  /**
   * Set once by the constructor and consulted on every get().
   */
  private final AppModule module;

  public TransactionRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransactionRepository get() {
    return provideInstance(module);
  }

  public static TransactionRepositoryFactory create(AppModule module) {
    return new TransactionRepositoryFactory(module);
  }

  public static TransactionRepository provideInstance(AppModule module) {
    return proxyProvideTransactionRepository(module);
  }

  /**
   * A null from the module throws NullPointerException with the message rather than reaching the
   * caller.
   */
  public static TransactionRepository proxyProvideTransactionRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTransactionRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
