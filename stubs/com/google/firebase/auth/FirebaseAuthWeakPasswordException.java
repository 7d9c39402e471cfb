// Part of the sign-in stand-in written for this project (stubs/): sign-up with a password shorter
// than 6 characters.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    FirebaseAuthWeakPasswordException(String message) {
        super(message);
    }
}
