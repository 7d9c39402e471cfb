/*
 * Singleton domain error for a missing currency; the private constructor makes INSTANCE its only
 * object.
 */
package br.com.ixtevik.euemprestei.core;

public final class CurrencyNullException extends DomainException {
    public static final CurrencyNullException INSTANCE;

    static {
        INSTANCE = new CurrencyNullException();
    }

    private CurrencyNullException() {
        super("Currency is null", null);
    }
}
