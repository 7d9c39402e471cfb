/*
 * Feeds the presenter a two-entry JSON array through a stub view and checks the list that onStart
 * builds.
 */
package br.com.ixtevik.euemprestei.di.currency;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CurrencyPresenterImplTest {

    @Test
    public void currenciesAreSortedByNameAndShownCapitalized() {
        CurrencyPresenterImpl presenter = new CurrencyPresenterImpl();
        presenter.attachView(new CurrencyView() {
            @Override
            public void showCurrencies() {
            }

            @Override
            public String readCurrencyJson() {
                // The euro entry has no currencyName, which shows as the text null; each entry
                // reads symbol, name, dash, currency name, capitalized, and sorting by name puts
                // Euro before Real.
                return "[{\"id\":\"BR\",\"name\":\"real\",\"currencyName\":\"brazilian real\",\"currencySymbol\":\"R$\"},"
                        + "{\"id\":\"EU\",\"name\":\"euro\",\"currencySymbol\":\"€\"}]";
            }

            @Override
            public void refresh() {
            }
        });
        presenter.onStart();
        assertEquals("€ Euro - null", presenter.getCurrencies().get(0).toString());
        assertEquals("R$ Real - Brazilian real", presenter.getCurrencies().get(1).toString());
    }
}
