/*
 * Hands Dagger a PreferencesUpdater only through its static method. That method forwards the
 * UserSessionState to UseCaseModule.providePreferencesUpdater and returns the result after
 * Preconditions confirms it is non-null. With no fields, the class needs nothing set up before
 * that call.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.PreferencesUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() always throws AssertionError, so obtain a PreferencesUpdater through
 * proxyProvidePreferencesUpdater instead.
 */
public final class ProvidePreferencesUpdaterFactory implements Factory<PreferencesUpdater> {
  @Override
  public PreferencesUpdater get() {
    throw new AssertionError();
  }

  public static PreferencesUpdater proxyProvidePreferencesUpdater(
      UseCaseModule instance,
      UserSessionState userSessionState) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.providePreferencesUpdater(userSessionState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
