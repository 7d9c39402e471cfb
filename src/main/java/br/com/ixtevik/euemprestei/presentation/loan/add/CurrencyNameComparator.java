package br.com.ixtevik.euemprestei.presentation.loan.add;

import br.com.ixtevik.euemprestei.document.Currency2;

import java.util.Comparator;

/**
 * Orders currencies by name. Elements must be Currency2, or the casts throw
 * ClassCastException.
 */
public final class CurrencyNameComparator<T> implements Comparator<T> {
	@Override
	final public int compare(final T first, final T second) {
		final String firstName = ((Currency2)first).getName();
		final String secondName = ((Currency2)second).getName();
		return kotlin.comparisons.ComparisonsKt.compareValues(firstName, secondName);
	}
}
