/*
 * Builds a GetLoanUseCase on demand by resolving four dependencies from injected providers and
 * passing them to UseCaseModule.provideGetLoanUseCase. get() forwards to the static
 * provideInstance, which calls each provider once and hands the results to
 * proxyProvideGetLoanUseCase, where a null result is rejected. Nothing is cached, so each get()
 * resolves dependencies afresh and calls the module again. The static methods let callers that
 * already hold providers or plain values skip the factory object.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.GetLoanUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ProvideGetLoanUseCaseFactory implements Factory<GetLoanUseCase> {
  /**
   * The module whose provider method does the actual construction; it is held directly rather than
   * looked up on each call.
   */
  private final UseCaseModule module;

  private final Provider<UserSessionState> userSessionStateProvider;

  private final Provider<LoanReferenceRepository> loanRepositoryProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only argument order in the
   * constructor and create() decides which one is used for execution and which for results, and
   * swapping them still compiles.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public ProvideGetLoanUseCaseFactory(
      UseCaseModule module,
      Provider<UserSessionState> userSessionStateProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.module = module;
    this.userSessionStateProvider = userSessionStateProvider;
    this.loanRepositoryProvider = loanRepositoryProvider;
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public GetLoanUseCase get() {
    return provideInstance(
        module,
        userSessionStateProvider,
        loanRepositoryProvider,
        executionSchedulerProvider,
        resultSchedulerProvider);
  }

  public static ProvideGetLoanUseCaseFactory create(
      UseCaseModule module,
      Provider<UserSessionState> userSessionStateProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new ProvideGetLoanUseCaseFactory(
        module,
        userSessionStateProvider,
        loanRepositoryProvider,
        executionSchedulerProvider,
        resultSchedulerProvider);
  }

  /**
   * Providers are resolved in parameter order: session state, loan repository, execution
   * scheduler, then result scheduler; if one throws, the later ones are never called.
   */
  public static GetLoanUseCase provideInstance(
      UseCaseModule module,
      Provider<UserSessionState> userSessionStateProvider,
      Provider<LoanReferenceRepository> loanRepositoryProvider,
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return proxyProvideGetLoanUseCase(
        module,
        userSessionStateProvider.get(),
        loanRepositoryProvider.get(),
        executionSchedulerProvider.get(),
        resultSchedulerProvider.get());
  }

  public static GetLoanUseCase proxyProvideGetLoanUseCase(
      UseCaseModule instance,
      UserSessionState userSessionState,
      LoanReferenceRepository loanRepository,
      Scheduler executionScheduler,
      Scheduler resultScheduler) {
    // A null from provideGetLoanUseCase becomes a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideGetLoanUseCase(
            userSessionState, loanRepository, executionScheduler, resultScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
