/*
 * Builds a DeleteLoanUseCase for Dagger from a LoanReferenceRepository and two Scheduler values,
 * all held as providers. A call flows from get() to provideInstance, which calls each provider
 * once. It then reaches proxyProvideDeleteLoanUseCase, which passes the values to
 * UseCaseModule.provideDeleteLoanUseCase and rejects a null result. Only the constructor writes
 * the fields, so one factory can serve repeated get() calls.
 */
package br.com.ixtevik.euemprestei.di;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.contract.DeleteLoanUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DeleteLoanUseCase that delegates to
 * UseCaseModule.provideDeleteLoanUseCase. Each get() builds a new instance.
 */
public final class ProvideDeleteLoanUseCaseFactory implements Factory<DeleteLoanUseCase> {
  /**
   * Does the real construction; this class only gathers the arguments for its provide method.
   */
  private final UseCaseModule module;

  /**
   * Called once per get(), and its value is passed as the module's first argument.
   */
  private final Provider<LoanReferenceRepository> loanRepositoryProvider;

  /**
   * The two scheduler providers share one type and are told apart only by position. The
   * subscribe-on one must be passed before the observe-on one.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  /**
   * Only stores the providers and calls none of them, so any provider that fails does so during
   * get() rather than here.
   */
  public ProvideDeleteLoanUseCaseFactory(
      UseCaseModule module,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    this.module = module;
    this.loanRepositoryProvider = loanRepositoryProvider;
    this.subscribeOnSchedulerProvider = subscribeOnSchedulerProvider;
    this.observeOnSchedulerProvider = observeOnSchedulerProvider;
  }

  @Override
  public DeleteLoanUseCase get() {
    return provideInstance(module, loanRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static ProvideDeleteLoanUseCaseFactory create(
      UseCaseModule module,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new ProvideDeleteLoanUseCaseFactory(module, loanRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static DeleteLoanUseCase provideInstance(
      UseCaseModule module,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    // The subscribe-on scheduler goes third and the observe-on scheduler fourth, matching the
    // module's "io" and "mainThread" parameters.
    return proxyProvideDeleteLoanUseCase(module, loanRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  /**
   * Callers that already hold resolved values can use this directly and skip the providers.
   */
  public static DeleteLoanUseCase proxyProvideDeleteLoanUseCase(
      UseCaseModule module,
      LoanReferenceRepository loanRepository,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideDeleteLoanUseCase(loanRepository, subscribeOnScheduler, observeOnScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
