/*
 * Builds a UserDocumentRepository for Dagger from an AppModule alone. get() calls
 * proxyProvideUserRepository, whose module method takes no arguments, and nothing else happens in
 * between.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryFactory implements Factory<UserDocumentRepository> {
  /**
   * Set once by the constructor and asked again on every get().
   */
  private final AppModule module;

  public UserRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserDocumentRepository get() {
    return proxyProvideUserRepository(module);
  }

  /**
   * Builds the repository from the module and throws NullPointerException if the module returns
   * null.
   */
  public static UserDocumentRepository proxyProvideUserRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideUserRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
