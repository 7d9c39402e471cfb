/*
 * Dagger factory that supplies UserSessionState by calling AppModule.providePreferences with a
 * Context taken from its provider. get and provideInstance fetch the Context again on each call.
 * proxyProvidePreferences rejects a null result.
 */
package br.com.ixtevik.euemprestei.di;

import android.content.Context;

import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<UserSessionState> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSessionState get() {
    // Each call builds a new SharedPreferencesUserStore, because nothing is cached in this
    // factory.
    return provideInstance(module, contextProvider);
  }

  public static PreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  public static UserSessionState provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvidePreferences(module, contextProvider.get());
  }

  public static UserSessionState proxyProvidePreferences(AppModule instance, Context context) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
