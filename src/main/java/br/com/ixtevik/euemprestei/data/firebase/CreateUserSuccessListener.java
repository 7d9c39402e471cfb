/*
 * Second step of registration: once the account exists, it sets the user's display name to the
 * requested name and leaves the final callback to the profile-update listeners. Both of those
 * listeners read callback from this instance, so the single Result the caller receives reflects
 * the profile update, not account creation alone.
 */
package br.com.ixtevik.euemprestei.data.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CreateUserSuccessListener
implements OnSuccessListener<AuthResult> {
    final FirebaseAuthSource source;
    final String name;
    final Function1 callback;

    @Override
    public final void onSuccess(AuthResult authResult) {
        UserProfileChangeRequest changeRequest = new UserProfileChangeRequest.Builder().setDisplayName(this.name).build();
        Intrinsics.checkNotNullExpressionValue(changeRequest, "UserProfileChangeRequest\u2026                 .build()");
        Intrinsics.checkNotNullExpressionValue(authResult, "authResult");
        FirebaseUser user = authResult.getUser();
        // With no user here, or no task below, it returns without invoking callback.
        if (user == null) return;
        Task task = user.updateProfile(changeRequest);
        if (task == null) return;
        // Failure is attached before success; the update task completes one way, so exactly one of
        // the two listeners calls callback.
        task = task.addOnFailureListener(new UpdateProfileFailureListener(this));
        if (task == null) return;
        task.addOnSuccessListener(new UpdateProfileSuccessListener(this));
    }

    CreateUserSuccessListener(FirebaseAuthSource source, String name, Function1 callback) {
        this.source = source;
        this.name = name;
        this.callback = callback;
    }
}
