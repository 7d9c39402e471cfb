/*
 * Hands FriendListRepository instances to Dagger by delegating to AppModule. get() and the static
 * provideInstance both go through proxyProvideFriendRepository, which calls the module and checks
 * the result for null.
 */
package br.com.ixtevik.euemprestei.di;

import br.com.ixtevik.euemprestei.data.firestore.FriendListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() calls the module again, so each call returns a new FirestoreFriendRepository.
 */
public final class FriendRepositoryFactory implements Factory<FriendListRepository> {
  private final AppModule module;

  public FriendRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FriendListRepository get() {
    return provideInstance(module);
  }

  /**
   * The factory keeps only the module, so two factories built on one module return the same kind
   * of repository.
   */
  public static FriendRepositoryFactory create(AppModule module) {
    return new FriendRepositoryFactory(module);
  }

  public static FriendListRepository provideInstance(AppModule module) {
    return proxyProvideFriendRepository(module);
  }

  public static FriendListRepository proxyProvideFriendRepository(AppModule instance) {
    // A null result ends here in a NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideFriendRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
