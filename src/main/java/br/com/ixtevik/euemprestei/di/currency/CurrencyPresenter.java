/*
 * Presenter contract for the currency dialog: onStart loads the currencies, and getCurrencies
 * returns the list that was last loaded.
 */
package br.com.ixtevik.euemprestei.di.currency;

import br.com.ixtevik.euemprestei.core.base.Presenter;
import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import java.util.List;

public interface CurrencyPresenter extends Presenter<CurrencyView> {

    List<CurrencyDocument> getCurrencies();

    void onStart();

}
