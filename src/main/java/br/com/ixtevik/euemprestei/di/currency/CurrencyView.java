package br.com.ixtevik.euemprestei.di.currency;

import br.com.ixtevik.euemprestei.core.base.Presentable;

/**
 * View interface for select currency dialog
 */
public interface CurrencyView extends Presentable {

    void showCurrencies();

    /**
     * Returns the raw JSON text of the currency list for the presenter to parse.
     */
    String readCurrencyJson();

}
