/*
 * Orders Loan objects by createdAt for LoansViewModel's sort. Both arguments are cast to Loan, so
 * any other element type throws ClassCastException.
 */
package br.com.ixtevik.euemprestei.loans;

import br.com.ixtevik.euemprestei.document.Loan;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DateComparator<T> implements Comparator<T> {
    // Newest loans first
    @Override
    public final int compare(T o1, T o2) {
        Comparable secondDate = ((Loan)o2).getCreatedAt();
        Comparable firstDate = ((Loan)o1).getCreatedAt();
        return ComparisonsKt.compareValues(secondDate, firstDate);
    }
}
