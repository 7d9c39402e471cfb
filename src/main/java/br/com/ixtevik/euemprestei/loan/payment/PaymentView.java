/*
 * Implemented by the payment dialog and driven by PaymentPresenterImpl, which checks for a null
 * view before every call.
 */
package br.com.ixtevik.euemprestei.loan.payment;

import android.widget.RadioButton;

import br.com.ixtevik.euemprestei.core.base.Presentable;
import br.com.ixtevik.euemprestei.document.Loan;

/**
 * Screen contract for the payment dialog. Values are read from it again at payment time, not
 * cached in the presenter.
 */
public interface PaymentView extends Presentable {

    /**
     * May return null, and then every checked id counts as full payment.
     */
    RadioButton getPartialPaymentButton();
    /** After a failed payment, so the user can try again. */
    void enablePayButton();
    void showLoanDetails(Loan loanDocument);
    void setEmitterName(String emitterName);
    void disableAmountInput();
    /**
     * Paid in full when the custom amount is off, and the upper limit for a typed amount when it
     * is on.
     */
    double getRemainingBalance();
    void closeDialog();
    /** While a payment is made; closeDialog follows once it is recorded. */
    void disablePayButton();
    void enableAmountInput();
    void showLoading();
    void hideLoading();
    void showError(Exception exception);
    void showPaymentOptions(Loan loanDocument);
    void showCurrency(String currencyId);

    /**
     * Read twice for a partial payment: once as the transaction value and once to check it against
     * getRemainingBalance.
     */
    double getEnteredValue();
}
