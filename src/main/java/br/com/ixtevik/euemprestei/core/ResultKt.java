/*
 * Returns the value of a Success and null for any other state or a null result; a Success holding
 * null also yields null.
 */
package br.com.ixtevik.euemprestei.core;

public final class ResultKt {
    public static final <T> T getOrNull(Result<? extends T> result) {
        Result matched;
        if (result instanceof Result.Success) {
            matched = result;
        } else {
            matched = null;
        }

        Result.Success success = (Result.Success)matched;
        T value = null;
        if (success != null) {
            value = (T) success.getValue();
        }

        return value;
    }
}
