package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.document.Currency2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<? extends Currency2> so that Gson keeps the element type at runtime.
 */
public final class CurrencyListToken extends TypeToken<List<? extends Currency2>> {

	CurrencyListToken() {
		super();
	}
}
