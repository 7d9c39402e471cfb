package br.com.ixtevik.euemprestei.di.currency;

import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<? extends CurrencyDocument> available at runtime for Gson.
 */
public final class CurrencyListTypeToken  extends TypeToken<List<? extends CurrencyDocument>>{

}
