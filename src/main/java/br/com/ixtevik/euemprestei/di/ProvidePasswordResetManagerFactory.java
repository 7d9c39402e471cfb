/*
 * Builds a PasswordResetManager for Dagger from a FirebaseAuthSource provider. get() resolves the
 * provider and calls proxyProvidePasswordResetManager, which has
 * UseCaseModule.providePasswordResetManager do the construction and rejects a null result.
 */
package br.com.ixtevik.euemprestei.di;

import javax.inject.Provider;

import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.contract.PasswordResetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PasswordResetManager that delegates to UseCaseModule.providePasswordResetManager.
 * Each get() resolves the auth source again.
 */
public final class ProvidePasswordResetManagerFactory implements Factory<PasswordResetManager> {
  /**
   * Its providePasswordResetManager builds the result from the resolved auth source.
   */
  private final UseCaseModule module;

  private final Provider<FirebaseAuthSource> firebaseAuthSourceProvider;

  /**
   * Stores the provider without calling it, so resolution waits until get().
   */
  public ProvidePasswordResetManagerFactory(
      UseCaseModule module, Provider<FirebaseAuthSource> firebaseAuthSourceProvider) {
    this.module = module;
    this.firebaseAuthSourceProvider = firebaseAuthSourceProvider;
  }

  @Override
  public PasswordResetManager get() {
    return proxyProvidePasswordResetManager(module, firebaseAuthSourceProvider.get());
  }

  /**
   * Callers that already hold an auth source can call this directly.
   */
  public static PasswordResetManager proxyProvidePasswordResetManager(UseCaseModule module,
      FirebaseAuthSource firebaseAuthSource) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.providePasswordResetManager(firebaseAuthSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
