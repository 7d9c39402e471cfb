/*
 * Persists the logged-in user's session in SharedPreferences and rebuilds it on demand. setUser
 * flattens a UserDocument into separate keys and stores the profile as its Firestore path; getUser
 * turns that path back into a DocumentReference. The logged-in flag has its own key. setLoggedIn
 * changes it, getUser clears it when no profile path is stored, and setUser(null) removes it.
 * Writes use apply, so later reads see them at once while the disk write happens asynchronously.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import android.content.SharedPreferences;

import br.com.ixtevik.euemprestei.document.UserDocument;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public final class SharedPreferencesUserStore
implements UserSessionState {
    private final SharedPreferences prefs;

    public SharedPreferencesUserStore(SharedPreferences pref) {
        this.prefs = pref;
    }

    /**
     * Passing null wipes the whole file. Editor.clear runs before the puts no matter the call
     * order, so every key is removed, including user_is_logged and first_openned. Only the two
     * false booleans written above remain.
     */
    @Override
    public void setUser(UserDocument user) {
        SharedPreferences.Editor editor = this.prefs.edit();
        String profilePath = null;
        editor.putString("user_logged_name", user != null ? user.getName() : null);
        editor.putString("user_logged_email", user != null ? user.getEmail() : null);
        if (user != null) {
            DocumentReference documentReference = user.getProfile();
            if (documentReference != null) {
                profilePath = documentReference.getPath();
            }
        }
        editor.putString("user_logged_profile", profilePath);
        editor.putBoolean("user_logged_can_show_all_loans", user != null ? user.getCanShowAllLoans() : false);
        editor.putBoolean("user_logged_is_anonymous", user != null ? user.isAnonymouts() : false);
        if (user == null) {
            editor.clear();
        }
        editor.apply();
    }

    @Override
    public void setCanShowAllLoans(boolean canShowAllLoans) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("user_logged_can_show_all_loans", canShowAllLoans);
        editor.apply();
    }

    @Override
    public boolean canShowAllLoans() {
        return this.prefs.getBoolean("user_logged_can_show_all_loans", false);
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("user_is_logged", loggedIn);
        editor.apply();
    }

    @Override
    public boolean isLoggedIn() {
        return this.prefs.getBoolean("user_is_logged", false);
    }

    @Override
    public boolean isFirstOpen() {
        return this.prefs.getBoolean("first_openned", false);
    }

    /**
     * Has a side effect: with no stored profile path, it marks the session logged out before
     * returning null, so isLoggedIn then reads false.
     */
    @Override
    public UserDocument getUser() {
        String userName = this.prefs.getString("user_logged_name", null);
        String userEmail = this.prefs.getString("user_logged_email", null);
        String userProfile = this.prefs.getString("user_logged_profile", null);
        boolean canShowAllLoans = this.prefs.getBoolean("user_logged_can_show_all_loans", false);
        boolean isAnonymous = this.prefs.getBoolean("user_logged_is_anonymous", false);
        // Without a stored profile path the session is treated as logged out
        if (userProfile == null || userProfile.length() == 0) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("user_is_logged", false);
            editor.apply();
            return null;
        }
        // Reverses the getPath() value stored by setUser, using the default Firestore instance.
        DocumentReference profile = FirebaseFirestore.getInstance().document(userProfile);
        UserDocument userDocument = new UserDocument();
        userDocument.setName(userName);
        userDocument.setEmail(userEmail);
        userDocument.setProfile(profile);
        userDocument.setCanShowAllLoans(canShowAllLoans);
        userDocument.setAnonymouts(isAnonymous);
        return userDocument;
    }
}
