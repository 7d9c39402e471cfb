package br.com.ixtevik.euemprestei.di3;

import br.com.ixtevik.euemprestei.data.firestore.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls the module again, so each call returns a new FirestoreTransactionRepository.
 */
public final class SettingsRepositoryFactory implements Factory<TransactionRepository> {
  private final AppModule module;

  public SettingsRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransactionRepository get() {
    return provideInstance(module);
  }

  public static SettingsRepositoryFactory create(AppModule module) {
    return new SettingsRepositoryFactory(module);
  }

  public static TransactionRepository provideInstance(AppModule module) {
    return proxyProvideSettingsRepository(module);
  }

  public static TransactionRepository proxyProvideSettingsRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
