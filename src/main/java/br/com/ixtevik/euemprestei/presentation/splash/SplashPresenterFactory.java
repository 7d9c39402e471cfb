package br.com.ixtevik.euemprestei.presentation.splash;

import br.com.ixtevik.euemprestei.contract.ContactsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  public static SplashPresenter providePresenter(SplashModule.SplashPresenterProvider instance,
      ContactsLoader contactsLoader) {
    // Enforces the rule that a @Provides method without @Nullable may not return null.
    return Preconditions.checkNotNull(instance.providePresenter(contactsLoader),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
