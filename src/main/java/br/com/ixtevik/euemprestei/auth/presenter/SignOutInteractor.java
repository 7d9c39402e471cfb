/*
 * Signs the user out and clears the session only once the sign-out is confirmed. logout calls
 * signOut on FirebaseAuthSource, then checks FirebaseAuth's current user right after it returns.
 * The LogoutCallback hears either onLoggedOut or onLogoutError, both on the calling thread.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.contract.LogoutManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Manages the logout process and clears the user session settings
 */
public final class SignOutInteractor implements LogoutManager {

    private final FirebaseAuthSource firebaseService;
    private final UserSessionState settingsRepository;

    /**
     * Null is allowed; both outcomes check for it before calling.
     */
    private LogoutCallback listener;

    public SignOutInteractor(FirebaseAuthSource firebaseAuthService,
                           UserSessionState settingsRepository) {
        this.firebaseService = firebaseAuthService;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void logout() {
        // sign out from firebase
        firebaseService.signOut();
        // Success is decided by the FirebaseAuth singleton, not firebaseService; the session is
        // cleared only when no user is left signed in.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // check if user is signed out
        if (firebaseUser == null) {
            settingsRepository.setLoggedIn(false);
            settingsRepository.setUser(null);
            // The session is cleared before the listener runs, so the listener sees a logged-out
            // state.
            if (getListener() != null) getListener().onLoggedOut();
        } else {
            // If a user is still signed in, the session is kept and only the listener hears of it.
            if (getListener() != null)
                getListener().onLogoutError(new Exception("Logout not executed"));
        }

    }

    @Override
    public void setCallback(LogoutCallback listener) {
        this.listener = listener;
    }

    public LogoutCallback getListener() {
        return this.listener;
    }
}
