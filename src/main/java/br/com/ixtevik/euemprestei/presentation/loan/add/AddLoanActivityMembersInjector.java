/*
 * Fills an AddLoanActivity's presenter field for the dependency injector: injectMembers asks the
 * provider for a presenter on each call and passes it to the static injectPresenter, which writes
 * the field directly.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddLoanActivityMembersInjector implements MembersInjector<AddLoanActivity> {
  private final Provider<AddLoanPresenter> presenterProvider;

  public AddLoanActivityMembersInjector(Provider<AddLoanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddLoanActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddLoanActivity instance, AddLoanPresenter presenter) {
    instance.presenter = presenter;
  }
}
