/*
 * Hands Dagger a PreferencesLoader only through its static method. That method passes the
 * UserSessionState to UseCaseModule.providePreferencesLoader and returns the result once
 * Preconditions confirms it is non-null. The class keeps no fields, so no setup precedes that
 * call.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.PreferencesLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so obtain a PreferencesLoader through
 * proxyProvidePreferencesLoader instead.
 */
public final class ProvidePreferencesLoaderFactory implements Factory<PreferencesLoader> {
  @Override
  public PreferencesLoader get() {
    throw new AssertionError();
  }

  public static PreferencesLoader proxyProvidePreferencesLoader(
      UseCaseModule instance,
      UserSessionState userSessionState) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.providePreferencesLoader(userSessionState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
