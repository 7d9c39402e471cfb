/*
 * Orders CurrencyDocument items by name; T is cast, so other element types throw
 * ClassCastException.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import java.util.Comparator;

public final class CurrencyNameComparator<T> implements Comparator<T> {
	@Override
	final public int compare(final T first, final T second) {
		final String firstName = ((CurrencyDocument)first).getName();
		final String secondName = ((CurrencyDocument)second).getName();
		// compareValues puts null names first; other names use case-sensitive String order, so
		// Euro precedes dollar.
		return kotlin.comparisons.ComparisonsKt.compareValues(firstName, secondName);
	}
}
