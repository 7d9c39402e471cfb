/*
 * Hands Dagger a LogoutManager only through its static method. That method passes the
 * FirebaseAuthSource and then the UserSessionState to UseCaseModule.provideLogoutManager, and
 * returns the result once Preconditions confirms it is non-null. The class has no fields, so
 * nothing must be set up before that call.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LogoutManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so obtain a LogoutManager through proxyProvideLogoutManager
 * instead.
 */
public final class ProvideLogoutManagerFactory implements Factory<LogoutManager> {
  @Override
  public LogoutManager get() {
    throw new AssertionError();
  }

  public static LogoutManager proxyProvideLogoutManager(
      UseCaseModule instance,
      FirebaseAuthSource authSource,
      UserSessionState userSessionState) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideLogoutManager(authSource, userSessionState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
