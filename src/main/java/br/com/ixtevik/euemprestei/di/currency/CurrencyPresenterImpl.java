/*
 * Loads the currency list from JSON supplied by the attached view, sorts it by name and keeps it
 * for the dialog. attachView and detachView set or clear the single view reference. onStart needs
 * an attached view to obtain the JSON, and it calls back showCurrencies only after the list is
 * stored. Until onStart has run, getCurrencies returns an empty list.
 */
package br.com.ixtevik.euemprestei.di.currency;

import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class CurrencyPresenterImpl implements CurrencyPresenter {

    private CurrencyView view;

    /**
     * Starts as an empty list, so getCurrencies does not return null before the first load.
     */
    private List<CurrencyDocument> currencies = new ArrayList<>();

    @Override
    public void attachView(CurrencyView view) {
        setView(view);
    }

    @Inject
    public CurrencyPresenterImpl() {
        super();
    }

    public CurrencyView getView() {
        return view;
    }

    @Override
    public void onStart() {
        Gson gson = new Gson();
        String json = getView() == null ? null : getView().readCurrencyJson(); // "moedas.json"
        // The type token keeps the generic element type, so Gson builds CurrencyDocument objects rather
        // than maps.
        final Type TYPE = new CurrencyListTypeToken().getType();
        List<CurrencyDocument> currencies;
        // Parses the JSON into a list, wraps it as a lazy sequence, sorts it with
        // CurrencyNameComparator and collects the result into a new list. For example, entries
        // named "Yen", "Euro" and "Dollar" come out as "Dollar", "Euro", "Yen".
        currencies = SequencesKt.toList(SequencesKt.sortedWith(CollectionsKt.asSequence((Iterable<CurrencyDocument>) gson.fromJson(json, TYPE)), new CurrencyNameComparator<CurrencyDocument>()));
        setCurrencies(currencies);
        // Only a view that is still attached is told to show the list.
        if (getView() != null) {
            getView().showCurrencies();
        }
    }

    public void setCurrencies(List<CurrencyDocument> currencies) {
        this.currencies = currencies;
    }

    @Override
    public void detachView() {
        setView(null);
    }

    public void setView(CurrencyView view) {
        this.view = view;
    }

    @Override
    public List<CurrencyDocument> getCurrencies() {
        return currencies;
    }
}
