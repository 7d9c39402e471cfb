/*
 * Gives the value left to pay on a loan as its value minus its paid value, usable as a
 * one-argument Kotlin function when mapping sequences.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import br.com.ixtevik.euemprestei.document.Loan;

final class RemainingValueFunction extends Lambda<Double> implements Function1<Loan, Double> {
    public static final RemainingValueFunction instance = new RemainingValueFunction();

    @Override
    public Double invoke(Loan loan) {
        return remainingValue(loan);
    }

    // Value still owed on the loan; missing values count as zero.
    public final double remainingValue(Loan loan) {
        Double value = loan.getValue();
        double total = value != null ? value.doubleValue() : 0.0D;
        Double paidValue = loan.getPaidValue();
        double paid = paidValue != null ? paidValue.doubleValue() : 0.0D;
        // Example: value 100 and paid 30 give 70; no value and paid 20 give -20, since nothing
        // clamps the result.
        return total - paid;
    }

    RemainingValueFunction() {
        super(1);
    }

}
