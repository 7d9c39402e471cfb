/*
 * Sets MainActivity's presenter field from a MainPresenter provider; injectMembers takes one
 * presenter from the provider per call and hands it to the static injectPresenter, which callers
 * holding a presenter can also use directly.
 */
package br.com.ixtevik.euemprestei.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
