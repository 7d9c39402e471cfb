/*
 * Supplies a GetTransactionsUseCase by resolving a transaction repository and two schedulers from
 * providers and passing them to UseCaseModule.provideGetTransactionsUseCase. get() forwards to the
 * static provideInstance, which calls each provider's get() and then
 * proxyProvideGetTransactionsUseCase, where a null result is refused. No instance is cached, so
 * every get() resolves its dependencies again and asks the module for a new object.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;
import br.com.ixtevik.euemprestei.contract.GetTransactionsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProvideGetTransactionsUseCaseFactory implements Factory<GetTransactionsUseCase> {
  private final UseCaseModule module;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  /**
   * The execution and result schedulers have the same provider type, so only their position in the
   * constructor and create() keeps them apart.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ProvideGetTransactionsUseCaseFactory(
      UseCaseModule module,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.module = module;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetTransactionsUseCase get() {
    return provideInstance(
        module, transactionRepositoryProvider, executionSchedulerProvider, resultSchedulerProvider);
  }

  /**
   * Static counterpart of the constructor; it performs no checks and leaves the providers
   * unresolved until get() runs.
   */
  public static ProvideGetTransactionsUseCaseFactory create(
      UseCaseModule module,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new ProvideGetTransactionsUseCaseFactory(
        module, transactionRepositoryProvider, executionSchedulerProvider, resultSchedulerProvider);
  }

  public static GetTransactionsUseCase provideInstance(
      UseCaseModule module,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return proxyProvideGetTransactionsUseCase(
        module,
        transactionRepositoryProvider.get(),
        executionSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetTransactionsUseCase proxyProvideGetTransactionsUseCase(
      UseCaseModule instance,
      TransactionRepository transactionRepository,
      Scheduler executionScheduler,
      Scheduler resultScheduler) {
    // A null from the module method raises a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideGetTransactionsUseCase(transactionRepository, executionScheduler, resultScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
