/*
 * Orders CurrencyDocument objects by name using Kotlin's compareValues, which places a null name
 * before any non-null one; elements of any other type fail the cast.
 */
package br.com.ixtevik.euemprestei.di.currency;

import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CurrencyNameComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((CurrencyDocument) a).getName(), ((CurrencyDocument) b).getName());
    }
}
