package br.com.ixtevik.euemprestei.di3;

import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls the module again, so each call returns a new ProfileRepository.
 */
public final class AccountRepositoryFactory implements Factory<ProfileLookupRepository> {
  private final AppModule module;

  public AccountRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProfileLookupRepository get() {
    return provideInstance(module);
  }

  public static AccountRepositoryFactory create(AppModule module) {
    return new AccountRepositoryFactory(module);
  }

  public static ProfileLookupRepository provideInstance(AppModule module) {
    return proxyProvideAccountRepository(module);
  }

  public static ProfileLookupRepository proxyProvideAccountRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAccountRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
