/*
 * Hands Dagger a LoanAmountsLoader only through its static method. That method passes the
 * UserSessionState and then the LoanReferenceRepository to UseCaseModule.provideLoanAmountsLoader,
 * and returns the result once Preconditions confirms it is non-null. The class holds no fields, so
 * nothing needs to be set up before calling it.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoanAmountsLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so use the static method below with already-resolved
 * dependencies.
 */
public final class ProvideLoanAmountsLoaderFactory implements Factory<LoanAmountsLoader> {
  @Override
  public LoanAmountsLoader get() {
    throw new AssertionError();
  }

  public static LoanAmountsLoader proxyProvideLoanAmountsLoader(
      UseCaseModule instance,
      UserSessionState userSessionState,
      LoanReferenceRepository loanRepository) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideLoanAmountsLoader(userSessionState, loanRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
