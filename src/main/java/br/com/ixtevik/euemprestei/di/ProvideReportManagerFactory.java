package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.ReportManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so use the static method below with already-resolved
 * dependencies.
 */
public final class ProvideReportManagerFactory implements Factory<ReportManager> {
  @Override
  public ReportManager get() {
    throw new AssertionError();
  }

  public static ReportManager proxyProvideLoanHistoryUseCase(
      UseCaseModule instance,
      UserSessionState authRepository,
      LoanReferenceRepository loanRepository) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideLoanHistoryUseCase(authRepository, loanRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
