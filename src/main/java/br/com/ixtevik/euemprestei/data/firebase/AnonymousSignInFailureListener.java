/*
 * Converts a failed anonymous sign-in task into Result.Failure carrying the task's exception and
 * passes it to the stored callback.
 */
package br.com.ixtevik.euemprestei.data.firebase;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class AnonymousSignInFailureListener
implements OnFailureListener {
    /**
     * Receives the Result; set once at construction by FirebaseAuthSource.signInAnonymously.
     */
    final Function1 callback;

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(new Result.Failure(it));
    }

    AnonymousSignInFailureListener(Function1 callback) {
        this.callback = callback;
    }
}
