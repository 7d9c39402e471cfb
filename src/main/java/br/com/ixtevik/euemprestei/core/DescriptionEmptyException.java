/*
 * Singleton domain error whose fixed message covers a null or empty description; callers share its
 * single INSTANCE.
 */
package br.com.ixtevik.euemprestei.core;

public final class DescriptionEmptyException extends DomainException {
    public static final DescriptionEmptyException INSTANCE;

    static {
        INSTANCE = new DescriptionEmptyException();
    }

    private DescriptionEmptyException() {
        super("Description can't be null or empty", null);
    }
}
