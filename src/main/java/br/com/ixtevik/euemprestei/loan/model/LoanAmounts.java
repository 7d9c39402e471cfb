package br.com.ixtevik.euemprestei.loan.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The main screen's totals: balance (lent minus borrowed), borrowed and lent; values are kept as
 * given, with no range checks.
 */
public final class LoanAmounts {
    private final double balance;
    private final double borrowed;
    private final double lent;

    public LoanAmounts(String currencyId, double balance, double borrowed, double lent) {
        // A null currencyId throws here, so construction fails before any amount is stored.
        Intrinsics.checkNotNullParameter(currencyId, "currencId");
        this.balance = balance;
        this.borrowed = borrowed;
        this.lent = lent;
    }

    public final double getBalance() {
        return this.balance;
    }

    public final double getBorrowed() {
        return this.borrowed;
    }

    public final double getLent() {
        return this.lent;
    }
}
