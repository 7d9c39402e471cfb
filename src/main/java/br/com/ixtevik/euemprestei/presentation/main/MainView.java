/*
 * Callbacks the main presenter drives: showing the loan balance, showing errors, and showing the
 * show-all-loans toggle state.
 */
package br.com.ixtevik.euemprestei.presentation.main;

import br.com.ixtevik.euemprestei.core.base.Presentable;
import br.com.ixtevik.euemprestei.loan.model.LoanAmounts;

public interface MainView extends Presentable {
    void showLoanBalance(LoanAmounts loanBalance);

    void showError(Exception exception);

    void showCanShowAllLoans(boolean canShowAllLoans);
}
