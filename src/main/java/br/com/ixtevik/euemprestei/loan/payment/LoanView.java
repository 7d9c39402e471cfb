package br.com.ixtevik.euemprestei.loan.payment;

import android.widget.RadioButton;

import br.com.ixtevik.euemprestei.core.base.Presentable;
import br.com.ixtevik.euemprestei.document.Loan;

/**
 * Screen contract for the payment dialog. Values are read from it again at payment time, not
 * cached in the presenter.
 */
public interface LoanView extends Presentable {

    RadioButton getRadioButton();
    /** Unlocks the pay button after a failed payment. */
    void hidePaymentForm();
    void showLoanDetails(Loan loanDocument);
    void setEmitterName(String emitterName);
    void disableAmountInput();
    /**
     * Paid in full when the custom amount is off, and the upper limit for a typed amount when it
     * is on.
     */
    double getRemainingBalance();
    void showConfirmation();
    /** Locks the pay button while a payment is made; showConfirmation closes the dialog. */
    void closeScreen();
    void enableAmountInput();
    void showLoading();
    void hideLoading();
    void showError(Exception exception);
    void showLoanStatus(Loan loanDocument);
    void showCurrency(String currencyId);

    double getEnteredValue();
}
