/*
 * Singleton domain error with a fixed message about a null value; INSTANCE is its only object.
 */
package br.com.ixtevik.euemprestei.core;

public final class ValueNullException extends DomainException {
    public static final ValueNullException INSTANCE;

    static {
        INSTANCE = new ValueNullException();
    }

    private ValueNullException() {
        super("Value can't be null", null);
    }
}
