/*
 * Screen operations the add-loan presenter calls: reading the form (description, date text, value,
 * currency list as JSON), toggling loading and the save button, showing or clearing emitter and
 * receiver fields and pickers, and showing per-field or generic errors.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.core.base.Presentable;
import br.com.ixtevik.euemprestei.document.CurrencyDocument;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

public interface AddLoanView extends Presentable {
	void disableSaveButton();
	void showCurrency(CurrencyDocument currencyModel);
	void showLoading();
	void hideLoading();

	void showValueMissingError();

	void showError(Exception exception);

	String getCurrencyJson();

	void showEmitterPicker();
	void showDescriptionMissingError();

	void showTransactionSaved();

	void showReceiverPicker();

	void showReceiver(ProfileDocument friend);

	void showEmitter(ProfileDocument other);

	void showReceiverMissingError();

	void hideReceiverPicker();

	void enableSaveButton();

	String getDescription();

	String getDateText();

	/**
	 * A primitive double, so an attached view always yields a number; the presenter boxes it and
	 * sends null only when no view is attached.
	 */
	double getValue();

	void hideEmitterPicker();

	void clearEmitterField();
	void clearReceiverField();

    void showEmitterMissingError();

	void showDateMissingError();
}
