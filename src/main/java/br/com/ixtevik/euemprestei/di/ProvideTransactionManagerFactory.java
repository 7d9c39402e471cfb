/*
 * Builds a TransactionManager from already resolved transaction and loan repositories by calling
 * UseCaseModule.provideTransactionManager; the class holds no fields or providers.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;
import br.com.ixtevik.euemprestei.contract.TransactionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so obtain a TransactionManager through
 * proxyProvideTransactionManager instead.
 */
public final class ProvideTransactionManagerFactory implements Factory<TransactionManager> {
  @Override
  public TransactionManager get() {
    throw new AssertionError();
  }

  public static TransactionManager proxyProvideTransactionManager(
      UseCaseModule instance,
      TransactionRepository transactionRepository,
      LoanReferenceRepository loanRepository) {
    // A null from the module method fails here with a NullPointerException and this message, so
    // the returned value is never null.
    return Preconditions.checkNotNull(
        instance.provideTransactionManager(transactionRepository, loanRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
