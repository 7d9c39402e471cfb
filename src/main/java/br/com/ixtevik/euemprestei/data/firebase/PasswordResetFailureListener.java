package br.com.ixtevik.euemprestei.data.firebase;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnFailureListener;

import d.q.c.Function1;
import d.q.d.Intrinsics;

final class PasswordResetFailureListener
implements OnFailureListener {
    final Function1 $callback;

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.f(it, "it");
        // The exception is passed on unchanged, so callers can tell failure causes apart.
        this.$callback.invoke(new Result.Failure(it));
    }

    PasswordResetFailureListener(Function1 callback) {
        this.$callback = callback;
    }
}
