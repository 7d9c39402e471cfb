/*
 * Singleton domain error with a fixed message about a null loan; INSTANCE is its only object.
 */
package br.com.ixtevik.euemprestei.core;

public final class LoanNullException extends DomainException {
    public static final LoanNullException INSTANCE;

    static {
        INSTANCE = new LoanNullException();
    }

    private LoanNullException() {
        super("Loan can't be null", null);
    }
}
