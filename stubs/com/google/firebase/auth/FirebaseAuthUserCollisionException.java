// Part of the sign-in stand-in written for this project (stubs/): sign-up with an e-mail that
// already has an account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
