/*
 * Builds a DeleteTransactionUseCase for Dagger from a TransactionRepository, a
 * LoanReferenceRepository and two Scheduler values, all kept as providers. get() passes them to
 * provideInstance, which calls each provider once. That method hands the four values to
 * proxyProvideDeleteTransactionUseCase, where UseCaseModule.provideDeleteTransactionUseCase does
 * the construction. The constructor is the only writer of the fields, so the same factory can
 * answer any number of get() calls.
 */
package br.com.ixtevik.euemprestei.di;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;
import br.com.ixtevik.euemprestei.contract.DeleteTransactionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DeleteTransactionUseCase that delegates to
 * UseCaseModule.provideDeleteTransactionUseCase. Each get() builds a new instance.
 */
public final class ProvideDeleteTransactionUseCaseFactory implements Factory<DeleteTransactionUseCase> {
  /**
   * Its provideDeleteTransactionUseCase receives the four resolved values, and its result is
   * returned as is after the null check.
   */
  private final UseCaseModule module;

  /**
   * The transaction repository provider is typed TransactionRepository, the same type the module
   * method asks for.
   */
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  /**
   * Resolved second on each get(), after the transaction repository.
   */
  private final Provider<LoanReferenceRepository> loanRepositoryProvider;

  /**
   * The two scheduler providers share one type, so their order in the constructor and in create()
   * is all that separates them.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  /**
   * Resolved last, and its value is the module's final argument.
   */
  private final Provider<Scheduler> observeOnSchedulerProvider;

  /**
   * Stores the providers without calling any, so resolution and any failure in it wait until
   * get().
   */
  public ProvideDeleteTransactionUseCaseFactory(
      UseCaseModule module,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.module = module;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.loanRepositoryProvider = loanRepositoryProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public DeleteTransactionUseCase get() {
    // Every call resolves all four providers again; whether that yields new objects depends on how
    // each one is bound.
    return provideInstance(module, transactionRepositoryProvider, loanRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  /**
   * Static equivalent of the constructor with the same argument order, which keeps the two
   * schedulers in their places.
   */
  public static ProvideDeleteTransactionUseCaseFactory create(
      UseCaseModule module,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new ProvideDeleteTransactionUseCaseFactory(module, transactionRepositoryProvider, loanRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static DeleteTransactionUseCase provideInstance(
      UseCaseModule module,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    // The providers resolve in the module method's order: repository, loan repository,
    // subscribe-on scheduler, then observe-on scheduler.
    return proxyProvideDeleteTransactionUseCase(module, transactionRepositoryProvider.get(), loanRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  /**
   * Callers holding resolved values can use this directly; the module gets them in exactly this
   * order.
   */
  public static DeleteTransactionUseCase proxyProvideDeleteTransactionUseCase(
      UseCaseModule module,
      TransactionRepository repository,
      LoanReferenceRepository loanRepository,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler) {
    // If the module returns null, this throws a NullPointerException with the message before the
    // value reaches any caller.
    return Preconditions.checkNotNull(module.provideDeleteTransactionUseCase(repository, loanRepository, subscribeOnScheduler, observeOnScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
