// Part of the sign-in stand-in written for this project (stubs/): the outcome of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    /**
     * Firebase's AuthResult also has getCredential and getAdditionalUserInfo; this stub has only
     * getUser.
     */
    FirebaseUser getUser();
}
