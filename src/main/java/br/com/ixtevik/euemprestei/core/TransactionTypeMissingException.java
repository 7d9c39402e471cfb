/*
 * Singleton domain error whose fixed message says the transaction type was not given; INSTANCE is
 * shared.
 */
package br.com.ixtevik.euemprestei.core;

public final class TransactionTypeMissingException extends DomainException {
    public static final TransactionTypeMissingException INSTANCE;

    static {
        INSTANCE = new TransactionTypeMissingException();
    }

    private TransactionTypeMissingException() {
        super("Transaction type not informed", null);
    }
}
