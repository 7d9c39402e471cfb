/*
 * Contract for the add-loan presenter: loading a default currency, choosing the currency and
 * counterpart friends, switching whether the logged user is the emitter, clearing either side, and
 * saving the loan.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.core.base.Presenter;
import br.com.ixtevik.euemprestei.document.CurrencyDocument;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

import java.util.List;

public interface AddLoanPresenter extends Presenter<AddLoanView> {

	void loadDefaultCurrency();
	void saveLoan();
	boolean isEmitter();
	void setEmitter(boolean isEmitter);
	void selectCurrency(CurrencyDocument currencyModel);
	void selectFriends(List<ProfileDocument> friends);
	void clearEmitter();
	void clearReceiver();
}
