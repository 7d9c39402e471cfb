package br.com.ixtevik.euemprestei.di;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.contract.UpdateLoanUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for UpdateLoanUseCase that delegates to
 * UseCaseModule.provideUpdateLoanUseCase. Each get() builds a new instance.
 */
public final class ProvideUpdateLoanUseCaseFactory implements Factory<UpdateLoanUseCase> {
  private final UseCaseModule module;

  private final Provider<LoanReferenceRepository> loanRepositoryProvider;

  /**
   * The two scheduler providers share one type and are told apart only by position. The
   * subscribe-on one must be passed before the observe-on one.
   */
  private final Provider<Scheduler> subscribeOnSchedulerProvider;

  private final Provider<Scheduler> observeOnSchedulerProvider;

  public ProvideUpdateLoanUseCaseFactory(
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
  public UpdateLoanUseCase get() {
    return provideInstance(module, loanRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static ProvideUpdateLoanUseCaseFactory create(
      UseCaseModule module,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    return new ProvideUpdateLoanUseCaseFactory(module, loanRepositoryProvider, subscribeOnSchedulerProvider, observeOnSchedulerProvider);
  }

  public static UpdateLoanUseCase provideInstance(
      UseCaseModule module,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> subscribeOnSchedulerProvider,
      Provider<Scheduler> observeOnSchedulerProvider) {
    // The subscribe-on scheduler goes third and the observe-on scheduler fourth, matching the
    // module's "io" and "mainThread" parameters.
    return proxyProvideUpdateLoanUseCase(module, loanRepositoryProvider.get(), subscribeOnSchedulerProvider.get(), observeOnSchedulerProvider.get());
  }

  public static UpdateLoanUseCase proxyProvideUpdateLoanUseCase(
      UseCaseModule module,
      LoanReferenceRepository loanRepository,
      Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideUpdateLoanUseCase(loanRepository, subscribeOnScheduler, observeOnScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
