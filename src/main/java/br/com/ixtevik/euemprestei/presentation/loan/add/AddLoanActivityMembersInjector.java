package br.com.ixtevik.euemprestei.presentation.loan.add;

import dagger.MembersInjector;

public final class AddLoanActivityMembersInjector implements MembersInjector<AddLoanActivity> {
  /**
   * Assigns the activity field directly, so that field must not be private.
   */
  public static void injectPresenter(AddLoanActivity instance, AddLoanPresenter presenter) {
    instance.presenter = presenter;
  }
}
