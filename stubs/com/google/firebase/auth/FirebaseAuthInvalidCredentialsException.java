// Part of the sign-in stand-in written for this project (stubs/): a wrong password.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
