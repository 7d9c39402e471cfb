package br.com.ixtevik.euemprestei.loan.payment;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<PaymentDialogFragment> {

    /**
     * Writes the field directly, so presenter cannot be private.
     */
    public static void injectPresenter(PaymentDialogFragment instance, LoanPresenter presenter) {
        instance.presenter = presenter;
    }
}
