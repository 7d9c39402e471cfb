/*
 * Passes b's date before a's to Kotlin's compareValues, so later dates sort first and a loan with
 * a null date sorts last; non-Loan elements throw ClassCastException.
 */
package br.com.ixtevik.euemprestei.loan.ui;

import br.com.ixtevik.euemprestei.document.Loan;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders loans newest first by creation date.
public final class CreatedAtComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((Loan)b).getCreatedAt(), ((Loan)a).getCreatedAt());
    }

}
