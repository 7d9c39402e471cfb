package br.com.ixtevik.euemprestei.presentation.main;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into the field, so MainActivity.presenter must not be private.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
