/*
 * Dagger factory for SplashPresenter. Each get call pulls a CurrentProfileLoader from its provider
 * and builds the presenter through SplashPresenterModule.providePresenter. The static
 * providePresenter can also be called directly with a module and a loader.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import br.com.ixtevik.euemprestei.contract.CurrentProfileLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule.SplashPresenterModule module;
  private final Provider<CurrentProfileLoader> contactsLoaderProvider;

  public SplashPresenterFactory(SplashModule.SplashPresenterModule module, Provider<CurrentProfileLoader> contactsLoaderProvider) {
    this.module = module;
    this.contactsLoaderProvider = contactsLoaderProvider;
  }

  @Override
  public SplashPresenter get() {
    return providePresenter(module, contactsLoaderProvider.get());
  }

  public static SplashPresenter providePresenter(SplashModule.SplashPresenterModule instance,
      CurrentProfileLoader contactsLoader) {
    // Turns a null returned by the @Provides method into a NullPointerException with this message,
    // so null is not injected.
    return Preconditions.checkNotNull(instance.providePresenter(contactsLoader),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
