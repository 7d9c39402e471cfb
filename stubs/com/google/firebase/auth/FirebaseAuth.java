// Sign-in stand-in written for this project (stubs/): accounts live in memory for as long as the
// process runs (a Robolectric test, which gets a new application, starts with none). Signing in
// checks the password; the failures are the exception classes beside this file. No e-mail is
// ever sent. Results are delivered on the main thread.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final String ID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseAuth instance;
    private static Object owner;

    /** Accounts and their passwords by lower-case e-mail. */
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    /**
     * Unlike FirebaseAuth, which keeps one instance per FirebaseApp, this stub makes a new, empty
     * instance whenever the current application changes.
     */
    public static synchronized FirebaseAuth getInstance() {
        Object application = currentApplication();
        if (instance == null || owner != application) {
            instance = new FirebaseAuth();
            owner = application;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Creates the account and signs it in. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Unlike FirebaseAuth, this stub does not reject an empty or badly formatted e-mail, or an
        // empty password, before looking up the account.
        String key = email.toLowerCase(Locale.ROOT);
        if (users.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("An account already exists for " + email + "."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("The password needs at least 6 characters."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), email);
        users.put(key, user);
        passwords.put(key, password);
        return signIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (!users.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("No account exists for " + email + "."));
        }
        if (!passwords.get(key).equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is wrong."));
        }
        return signIn(users.get(key));
    }

    /** A new user without e-mail, unless such a user is signed in already. */
    public synchronized Task<AuthResult> signInAnonymously() {
        boolean anonymous = currentUser != null && currentUser.getEmail() == null;
        return signIn(anonymous ? currentUser : new FirebaseUser(newUid(), null));
    }

    /** Succeeds for a known account; nothing is sent. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email.toLowerCase(Locale.ROOT))) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("No account exists for " + email + "."));
        }
        return Tasks.forResult(null);
    }

    /**
     * Unlike FirebaseAuth, signing out notifies no listeners, because this stub has none.
     */
    public synchronized void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(final FirebaseUser user) {
        currentUser = user;
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    private static String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(ID_CHARACTERS.charAt(RANDOM.nextInt(ID_CHARACTERS.length())));
        }
        return uid.toString();
    }
}
