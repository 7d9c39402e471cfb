/*
 * Dagger factory that supplies ProfileLookupRepository from AppModule. get goes through
 * provideInstance and the proxy method, which calls the module's provider and rejects a null
 * result. The static methods also let the repository be obtained without a factory instance.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls the module again, so each call returns a new ProfileRepository.
 */
public final class ProfileRepositoryFactory implements Factory<ProfileLookupRepository> {
  private final AppModule module;

  public ProfileRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProfileLookupRepository get() {
    return provideInstance(module);
  }

  public static ProfileRepositoryFactory create(AppModule module) {
    return new ProfileRepositoryFactory(module);
  }

  public static ProfileLookupRepository provideInstance(AppModule module) {
    return proxyProvideProfileRepository(module);
  }

  public static ProfileLookupRepository proxyProvideProfileRepository(AppModule instance) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideProfileRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
