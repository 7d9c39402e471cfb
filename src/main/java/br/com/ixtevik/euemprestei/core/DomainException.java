/*
 * Base of the app's checked domain errors. Each subclass is final, has a private constructor and
 * one fixed message, and exposes a single shared INSTANCE, so callers can match by type or compare
 * against INSTANCE. Throwable records its stack trace in the constructor, so a shared INSTANCE
 * carries the trace from when its class was initialised, not from where it is later thrown.
 * Subclasses outside this class reach the message constructor through the public one that takes a
 * DefaultConstructorMarker. That marker is ignored and is passed as null in every shown subclass.
 */
package br.com.ixtevik.euemprestei.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DomainException extends Exception {
    private DomainException(String message) {
        super(message);
    }

    /**
     * Accessible entry point for subclasses; only the message reaches Exception, and the marker is
     * dropped.
     */
    public DomainException(String message, DefaultConstructorMarker marker) {
        this(message);
    }

    /**
     * Each nested class below follows the same pattern: a private constructor and an eagerly built
     * INSTANCE with a fixed message.
     */
    public static final class DocumentParseException extends DomainException {
        public static final DomainException.DocumentParseException INSTANCE = new DomainException.DocumentParseException();

        private DocumentParseException() {
            super("Error when to parse object do document", null);
        }
    }

    public static final class UnknownException extends DomainException {
        public static final DomainException.UnknownException INSTANCE = new DomainException.UnknownException();

        private UnknownException() {
            super("Unknow error", null);
        }
    }

    public static final class FirstOpenException extends DomainException {
        public static final DomainException.FirstOpenException INSTANCE = new DomainException.FirstOpenException();

        private FirstOpenException() {
            super("First open application", null);
        }
    }

    public static final class UserProfileNotFoundException extends DomainException {
        public static final DomainException.UserProfileNotFoundException INSTANCE = new DomainException.UserProfileNotFoundException();

        private UserProfileNotFoundException() {
            super("User profile not found", null);
        }
    }

    public static final class UserNotLoggedInException extends DomainException {
        public static final DomainException.UserNotLoggedInException INSTANCE = new DomainException.UserNotLoggedInException();

        private UserNotLoggedInException() {
            super("User not logged in application", null);
        }
    }

    public static final class EmptyEmailException extends DomainException {
        public static final DomainException.EmptyEmailException INSTANCE = new DomainException.EmptyEmailException();

        private EmptyEmailException() {
            super("Email can't be null empty", null);
        }
    }

    public static final class InvalidEmailException extends DomainException {
        public static final DomainException.InvalidEmailException INSTANCE = new DomainException.InvalidEmailException();

        private InvalidEmailException() {
            super("Email is not valid", null);
        }
    }

    public static final class EmptyNameException extends DomainException {
        public static final DomainException.EmptyNameException INSTANCE = new DomainException.EmptyNameException();

        private EmptyNameException() {
            super("Name can't be null or empty", null);
        }
    }

    public static final class EmptyPasswordException extends DomainException {
        public static final DomainException.EmptyPasswordException INSTANCE = new DomainException.EmptyPasswordException();

        private EmptyPasswordException() {
            super("Password can't be null empty", null);
        }
    }

    public static final class EmptyPhoneException extends DomainException {
        public static final DomainException.EmptyPhoneException INSTANCE = new DomainException.EmptyPhoneException();

        private EmptyPhoneException() {
            super("Phone can't be null or empty", null);
        }
    }

    /**
     * Holds only the message text; no digit count is checked in this class.
     */
    public static final class ShortPhoneException extends DomainException {
        public static final DomainException.ShortPhoneException INSTANCE = new DomainException.ShortPhoneException();

        private ShortPhoneException() {
            super("Phone can't be less than 10 digits", null);
        }
    }
}
