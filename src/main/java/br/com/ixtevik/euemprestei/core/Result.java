/*
 * State holder for work in progress with four shapes: the shared Initial, Loading with a flag,
 * Failure holding an exception, and Success holding a value. Callers branch on the concrete class
 * and read the matching getter.
 */
package br.com.ixtevik.euemprestei.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result<T> {
    private Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Initial and Loading extend the raw Result, so one object fits a Result of any type argument.
     */
    public static final class Initial extends Result {
        public static final Result.Initial INSTANCE;

        static {
            INSTANCE = new Result.Initial();
        }

        private Initial() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class Loading extends Result {
        private final boolean loading;

        public final boolean isLoading() {
            return this.loading;
        }

        public Loading(boolean loading) {
            super((DefaultConstructorMarker)null);
            this.loading = loading;
        }

        // Default-argument constructor: bit 0 of the mask selects the default value true
        public Loading(boolean loading, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? true : loading);
        }

        /**
         * The no-argument form passes mask 1, so (1 & 1) != 0 picks true and the false argument is
         * ignored.
         */
        public Loading() {
            this(false, 1, (DefaultConstructorMarker)null);
        }
    }

    public static final class Failure<T> extends Result<T> {
        private final Exception exception;

        public final Exception getException() {
            return this.exception;
        }

        public Failure(Exception exception) {
            super((DefaultConstructorMarker)null);
            this.exception = exception;
        }
    }

    public static final class Success<T> extends Result<T> {
        private final T value;

        public final T getValue() {
            return this.value;
        }

        public Success(T value) {
            super((DefaultConstructorMarker)null);
            this.value = value;
        }
    }
}
