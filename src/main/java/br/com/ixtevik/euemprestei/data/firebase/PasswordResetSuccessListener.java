/*
 * Signals a sent password-reset email as Result.Success; the task yields Void, so a fresh empty
 * Object fills the success value and carries no data.
 */
package br.com.ixtevik.euemprestei.data.firebase;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

final class PasswordResetSuccessListener
implements OnSuccessListener<Void> {
    final Function1 callback;

    @Override
    public final void onSuccess(Void ignored) {
        this.callback.invoke(new Result.Success(new Object()));
    }

    PasswordResetSuccessListener(Function1 callback) {
        this.callback = callback;
    }
}
