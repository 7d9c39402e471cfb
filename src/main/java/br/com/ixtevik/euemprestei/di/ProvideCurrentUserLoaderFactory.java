/*
 * Hands Dagger a CurrentUserLoader only through its static method. That method forwards the
 * UserSessionState to UseCaseModule.provideCurrentUserLoader and returns the result after
 * Preconditions confirms it is non-null. With no fields, the class needs no setup before that
 * call.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so obtain a CurrentUserLoader through
 * proxyProvideCurrentUserLoader instead.
 */
public final class ProvideCurrentUserLoaderFactory implements Factory<CurrentUserLoader> {
  @Override
  public CurrentUserLoader get() {
    throw new AssertionError();
  }

  public static CurrentUserLoader proxyProvideCurrentUserLoader(
      UseCaseModule instance,
      UserSessionState userSessionState) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCurrentUserLoader(userSessionState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
