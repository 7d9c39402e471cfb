// Part of the sign-in stand-in written for this project (stubs/): no account for the e-mail.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
