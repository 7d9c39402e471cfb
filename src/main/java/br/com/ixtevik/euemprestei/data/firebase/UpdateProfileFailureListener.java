/*
 * Ends registration with Result.Failure when setting the new account's display name fails, even
 * though the account itself was already created.
 */
package br.com.ixtevik.euemprestei.data.firebase;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

final class UpdateProfileFailureListener
implements OnFailureListener {
    final CreateUserSuccessListener createUserListener;

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the callback held by the CreateUserSuccessListener that started the update.
        this.createUserListener.callback.invoke(new Result.Failure(it));
    }

    UpdateProfileFailureListener(CreateUserSuccessListener createUserListener) {
        this.createUserListener = createUserListener;
    }
}
