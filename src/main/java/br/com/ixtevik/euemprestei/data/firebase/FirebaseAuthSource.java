/*
 * Wraps a FirebaseAuth instance and exposes callback-based account operations: password reset,
 * registration, anonymous and email sign-in, and sign-out. Each operation starts an asynchronous
 * Task and attaches one success and one failure listener that turn the outcome into a Result for
 * the given callback, so results arrive later, on the main thread by default, never as a return
 * value. Registration is two-stage, continuing in CreateUserSuccessListener with a display-name
 * update before the callback fires.
 */
package br.com.ixtevik.euemprestei.data.firebase;

import br.com.ixtevik.euemprestei.core.Result;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAuthSource {
    private final FirebaseAuth auth;

    public final void resetPassword(String email, Function1<? super Result<?>, Unit> callback) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // On success the Result carries a placeholder object, because the reset request yields no
        // value.
        this.auth.sendPasswordResetEmail(email).addOnSuccessListener(new PasswordResetSuccessListener(callback)).addOnFailureListener(new PasswordResetFailureListener(callback));
    }

    public final void register(String name, String email, String password, Function1<? super Result<? extends FirebaseUser>, Unit> callback) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // name is not sent with the credentials; it is applied afterwards as the display name.
        this.auth.createUserWithEmailAndPassword(email, password).addOnFailureListener(new CreateUserFailureListener(callback)).addOnSuccessListener(new CreateUserSuccessListener(this, name, callback));
    }

    public final void signInAnonymously(Function1<? super Result<? extends FirebaseUser>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.auth.signInAnonymously().addOnSuccessListener(new AnonymousSignInSuccessListener(callback)).addOnFailureListener(new AnonymousSignInFailureListener(callback));
    }

    public final void signIn(String email, String password, Function1<? super Result<? extends FirebaseUser>, Unit> callback) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.auth.signInWithEmailAndPassword(email, password).addOnSuccessListener(new SignInSuccessListener(callback)).addOnFailureListener(new SignInFailureListener(callback));
    }

    public final void signOut() {
        // Synchronous and takes no callback; the current user is cleared immediately.
        this.auth.signOut();
    }

    public FirebaseAuthSource(FirebaseAuth firebaseAuth) {
        Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        this.auth = firebaseAuth;
    }
}
