/*
 * Dagger members injector for the payment dialog. Each injectMembers call takes a presenter from
 * the provider and stores it in the fragment. With PaymentModule's unscoped binding, every call
 * yields a new PaymentPresenterImpl.
 */
package br.com.ixtevik.euemprestei.loan.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentDialogFragmentMembersInjector implements MembersInjector<PaymentDialogFragment> {
    private final Provider<PaymentPresenter> presenterProvider;

    public PaymentDialogFragmentMembersInjector(Provider<PaymentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PaymentDialogFragment instance) {
        // A second call replaces the fragment's presenter with a different instance.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter cannot be private.
     */
    public static void injectPresenter(PaymentDialogFragment instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }
}
