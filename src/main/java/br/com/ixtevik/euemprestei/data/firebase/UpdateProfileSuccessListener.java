/*
 * Ends registration after the display-name update succeeds, reporting the current user as
 * Result.Success, or Result.Failure with UserNotLoggedInException when no user is signed in.
 */
package br.com.ixtevik.euemprestei.data.firebase;

import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.core.Result;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

final class UpdateProfileSuccessListener
implements OnSuccessListener<Void> {
    final CreateUserSuccessListener createUserListener;

    @Override
    public final void onSuccess(Void ignored) {
        // Reads the default FirebaseAuth instance, not the one held by FirebaseAuthSource, so the
        // reported user is whoever is current on that instance at this moment.
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser != null) {
            this.createUserListener.callback.invoke(new Result.Success(currentUser));
        } else {
            this.createUserListener.callback.invoke(new Result.Failure(DomainException.UserNotLoggedInException.INSTANCE));
        }
    }

    UpdateProfileSuccessListener(CreateUserSuccessListener createUserListener) {
        this.createUserListener = createUserListener;
    }
}
