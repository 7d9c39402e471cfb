package br.com.ixtevik.euemprestei.loan.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder of principal, interest and fee; values are kept as given, with no range checks.
 */
public final class LoanAmounts {
    private final double principal;
    private final double interest;
    private final double fee;

    public LoanAmounts(String currencyId, double principal, double interest, double fee) {
        // A null currencyId throws here, so construction fails before any amount is stored.
        Intrinsics.checkNotNullParameter(currencyId, "currencId");
        this.principal = principal;
        this.interest = interest;
        this.fee = fee;
    }

    public final double getPrincipal() {
        return this.principal;
    }

    public final double getInterest() {
        return this.interest;
    }

    public final double getFee() {
        return this.fee;
    }
}
