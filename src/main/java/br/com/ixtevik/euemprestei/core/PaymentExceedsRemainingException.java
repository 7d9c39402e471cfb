/*
 * Singleton domain error whose fixed message says a payment is larger than what remains; INSTANCE
 * is shared by all callers.
 */
package br.com.ixtevik.euemprestei.core;

public final class PaymentExceedsRemainingException extends DomainException {
    public static final PaymentExceedsRemainingException INSTANCE;

    static {
        INSTANCE = new PaymentExceedsRemainingException();
    }

    private PaymentExceedsRemainingException() {
        super("Payment amount can not be greater than the rest", null);
    }
}
