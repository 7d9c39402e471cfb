/*
 * Adapts a failed read task to a Kotlin function callback by wrapping the task's exception in
 * Result.Failure. The raw Function1 is invoked with that single argument, and its return value is
 * discarded.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/**
 * Passes a failed loan read to the callback as Result.Failure carrying the store's exception. A
 * null callback ignores it.
 */
final class LoanFetchFailureListener
implements OnFailureListener {
    final Function1 callback;

    LoanFetchFailureListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception it) {
        if (this.callback != null) {
            this.callback.invoke(new Result.Failure(it));
        }
    }
}
