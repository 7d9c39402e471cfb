/*
 * Wraps the user from a successful email and password sign-in in Result.Success and passes it to
 * the callback from FirebaseAuthSource.signIn.
 */
package br.com.ixtevik.euemprestei.data.firebase;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SignInSuccessListener
implements OnSuccessListener<AuthResult> {
    final Function1 callback;

    @Override
    public final void onSuccess(AuthResult authResult) {
        Intrinsics.checkNotNullExpressionValue(authResult, "it");
        FirebaseUser firebaseUser = authResult.getUser();
        // A result without a user throws NullPointerException here, so the callback is not invoked
        // in that case.
        Intrinsics.checkNotNull(firebaseUser);
        callback.invoke(new Result.Success(firebaseUser));
    }

    SignInSuccessListener(Function1 callback) {
        this.callback = callback;
    }
}
