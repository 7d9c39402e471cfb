/*
 * Reports a failed account creation from FirebaseAuthSource.register as Result.Failure wrapping
 * the exception, through the caller's callback.
 */
package br.com.ixtevik.euemprestei.data.firebase;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CreateUserFailureListener
implements OnFailureListener {
    /**
     * register passes this same callback to CreateUserSuccessListener, so the caller sees either
     * this failure or the profile-update outcome.
     */
    final Function1 callback;

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(new Result.Failure(it));
    }

    CreateUserFailureListener(Function1 callback) {
        this.callback = callback;
    }
}
