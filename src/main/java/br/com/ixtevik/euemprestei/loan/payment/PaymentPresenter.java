/*
 * The actions the payment dialog forwards: the loan to load, the id of the checked radio, and the
 * cancel and confirm clicks.
 */
package br.com.ixtevik.euemprestei.loan.payment;

import android.view.View;

import br.com.ixtevik.euemprestei.core.base.Presenter;

/**
 * Presenter contract for the loan payment dialog, driving a PaymentView.
 */
public interface PaymentPresenter extends Presenter<PaymentView> {

    void loadLoan(String loanId);
    void onRadioChecked(int checkedId);
    void onCancelClicked(View view);
    void onConfirmClicked(View view);
}
