package br.com.ixtevik.euemprestei.di.currency;

import br.com.ixtevik.euemprestei.document.Currency2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<? extends Currency2> available at runtime for Gson.
 */
public final class CurrencyListTypeToken  extends TypeToken<List<? extends Currency2>>{

}
