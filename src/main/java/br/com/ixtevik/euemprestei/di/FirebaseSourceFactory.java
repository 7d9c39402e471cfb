/*
 * Wraps AppModule's FirebaseAuthSource provider as a Dagger Factory. get() passes the stored
 * module to the static proxy, which calls the module method and checks its result for null.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseSourceFactory implements Factory<FirebaseAuthSource> {
  private final AppModule module;

  public FirebaseSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuthSource get() {
    return proxyProvideFirebaseSource(module);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null.
   */
  public static FirebaseAuthSource proxyProvideFirebaseSource(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
