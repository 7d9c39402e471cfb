/*
 * Singleton domain error with a fixed message about a null emitter; INSTANCE is the only object.
 */
package br.com.ixtevik.euemprestei.core;

public final class EmitterNullException extends DomainException {
    public static final EmitterNullException INSTANCE;

    static {
        INSTANCE = new EmitterNullException();
    }

    private EmitterNullException() {
        super("Emitter can't be null", null);
    }
}
