/*
 * Hands Dagger a CurrentProfileLoader only through its static method. That method passes the
 * UserSessionState to UseCaseModule.provideCurrentProfileLoader and returns the result once
 * Preconditions confirms it is non-null. The class keeps no fields, so nothing needs to be set up
 * before that call.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.CurrentProfileLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so obtain a CurrentProfileLoader through
 * proxyProvideCurrentProfileLoader instead.
 */
public final class ProvideCurrentProfileLoaderFactory implements Factory<CurrentProfileLoader> {
  @Override
  public CurrentProfileLoader get() {
    throw new AssertionError();
  }

  public static CurrentProfileLoader proxyProvideCurrentProfileLoader(
      UseCaseModule instance,
      UserSessionState userSessionState) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCurrentProfileLoader(userSessionState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
