package br.com.ixtevik.euemprestei.loan.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<PaymentDialogFragment> {
    private final Provider<LoanPresenter> presenterProvider;

    public PresenterMembersInjector(Provider<LoanPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PaymentDialogFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter cannot be private.
     */
    public static void injectPresenter(PaymentDialogFragment instance, LoanPresenter presenter) {
        instance.presenter = presenter;
    }
}
