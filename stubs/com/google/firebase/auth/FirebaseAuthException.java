// Part of the sign-in stand-in written for this project (stubs/): base of the sign-in failures.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    /**
     * Firebase's constructor also takes an error code; this stub has none.
     */
    FirebaseAuthException(String message) {
        super(message);
    }
}
