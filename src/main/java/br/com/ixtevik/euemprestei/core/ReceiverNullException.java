/*
 * Singleton domain error with a fixed message about a null receiver; INSTANCE is its only object.
 */
package br.com.ixtevik.euemprestei.core;

public final class ReceiverNullException extends DomainException {
    public static final ReceiverNullException INSTANCE;

    static {
        INSTANCE = new ReceiverNullException();
    }

    private ReceiverNullException() {
        super("Receiver can't be null", null);
    }
}
