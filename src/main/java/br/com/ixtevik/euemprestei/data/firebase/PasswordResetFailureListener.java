/*
 * Delivers a failed password-reset request as Result.Failure wrapping the exception to the
 * callback given to FirebaseAuthSource.resetPassword.
 */
package br.com.ixtevik.euemprestei.data.firebase;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class PasswordResetFailureListener
implements OnFailureListener {
    final Function1 callback;

    @Override
    public final void onFailure(Exception it) {
        // The check rejects a null exception before the callback runs.
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(new Result.Failure(it));
    }

    PasswordResetFailureListener(Function1 callback) {
        this.callback = callback;
    }
}
