/*
 * Singleton domain error with the fixed message Date is null; INSTANCE is its only object.
 */
package br.com.ixtevik.euemprestei.core;

public final class DateNullException extends DomainException {
    public static final DateNullException INSTANCE;

    static {
        INSTANCE = new DateNullException();
    }

    private DateNullException() {
        super("Date is null", null);
    }
}
