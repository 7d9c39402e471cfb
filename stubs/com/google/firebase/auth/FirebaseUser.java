// Part of the sign-in stand-in written for this project (stubs/): a signed-up or anonymous user
// (an anonymous one has no e-mail).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private volatile String displayName;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // A request built without setDisplayName clears the name here; Firebase keeps it.
        displayName = request.displayName;
        return Tasks.forResult(null);
    }
}
