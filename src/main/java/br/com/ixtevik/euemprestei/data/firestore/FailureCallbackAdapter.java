/*
 * Turns a Firebase task failure into a Result.Failure that holds the exception and passes it to an
 * optional callback. When the callback is null, the failure is dropped.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

final class FailureCallbackAdapter implements OnFailureListener {
    final Function1 callback;

    @Override
    public final void onFailure(Exception it) {
        if (this.callback != null) {
            this.callback.invoke(new Result.Failure(it));
        }

    }

    FailureCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
