/*
 * Captures List<? extends CurrencyDocument> as a Gson type token so the element type survives
 * erasure.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CurrencyListToken extends TypeToken<List<? extends CurrencyDocument>> {

	CurrencyListToken() {
		super();
	}
}
