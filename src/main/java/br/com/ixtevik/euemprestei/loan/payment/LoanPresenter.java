package br.com.ixtevik.euemprestei.loan.payment;

import android.view.View;

import br.com.ixtevik.euemprestei.core.base.Presenter;

/**
 * Presenter contract for the loan payment dialog, driving a LoanView.
 */
public interface LoanPresenter extends Presenter<LoanView> {

    void loadLoan(String loanId);
    void onRadioChecked(int checkedId);
    void onInfoClicked(View view);
    void onConfirmClicked(View view);
}
