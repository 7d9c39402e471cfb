/*
 * Turns an anonymous Firebase sign-in into a stored account. signUp asks FirebaseAuthSource to
 * sign in; on success the uid names a new user document and a fresh profile id is made. The user
 * document is written first, then the profile, and each step continues from the previous step's
 * callback. Any failure clears the session through handleError; success records the session
 * through handleLoginSuccess before the AnonymousSignUpCallback is told.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.document.ProfileDocument;
import br.com.ixtevik.euemprestei.document.UserDocument;
import br.com.ixtevik.euemprestei.contract.AnonymousSignUpManager;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import kotlin.Unit;

/**
 * Signs in anonymously, then creates a user document and a profile document that point to each
 * other, and reports through the callback.
 */
public final class SignInAnonymousInteractor implements AnonymousSignUpManager {

    private final FirebaseAuthSource firebaseService;
    private final UserSessionState settingsRepository;
    private final UserDocumentRepository userRepository;
    private final ProfileLookupRepository profileRepository;

    /**
     * May be null; every notification checks for it first.
     */
    private AnonymousSignUpCallback listener;

    /**
     * Takes its four collaborators without null checks; none of them is used until signUp starts.
     */
    public SignInAnonymousInteractor(FirebaseAuthSource firebaseService,
                          UserSessionState settingsRepository,
                          UserDocumentRepository userRepository,
                          ProfileLookupRepository profileRepository) {
        this.firebaseService = firebaseService;
        this.settingsRepository = settingsRepository;
        this.userRepository = userRepository;
        this.profileRepository = profileRepository;
    }

    @Override
    public void signUp() {
        // Only Success and Failure are handled; any other Result leaves the listener uncalled.
        firebaseService.signInAnonymously(result -> {
            if (result instanceof Result.Success) {
                // A successful sign-in only starts the document writes; the listener hears nothing
                // until both writes finish or one fails.
                onUserSignedIn(((Result.Success<FirebaseUser>) result).getValue());
            } else if (result instanceof Result.Failure) {
                // getException() may be null, as onError's @Nullable parameter allows; it is
                // passed on unchanged.
                onError(((Result.Failure<FirebaseUser>) result).getException());
            }
            return Unit.INSTANCE;
        });
    }

    private void onUserSignedIn(FirebaseUser firebaseUser) {
        createUserAndProfile(firebaseUser);
    }

    private void onError(@Nullable Exception ex) {
        handleError(ex);
    }

    /**
     * Every failure path clears the session before telling the listener, so no half-signed-in user
     * stays stored.
     */
    private void handleError(Exception ex) {
        settingsRepository.setLoggedIn(false);
        settingsRepository.setUser(null);
        // The listener gets the exception as it is, possibly null, after the session has been
        // cleared.
        if (getListener() != null) getListener().onSignUpError(ex);
    }

    @Override
    public void setCallback(AnonymousSignUpCallback listener) {
        this.listener = listener;
    }

    public AnonymousSignUpCallback getListener() {
        return listener;
    }

    // Anonymous user creation

    /**
     * Called when a new user and corresponding profile are successfully created
     * in the database
     *
     * @param userDocument User document created
     */
    private void onUserSaved(@NonNull UserDocument userDocument) {
        // Called only from storeProfile's success branch, after both writes have reported success.
        handleLoginSuccess(userDocument);
    }

    /**
     * Create a new user and its corresponding profile with empty initial data
     *
     * @param firebaseUser Firebase user object returned on success login
     */
    private void createUserAndProfile(@NonNull FirebaseUser firebaseUser) {
        // The user document id is the Firebase uid, so each anonymous account maps to exactly one
        // user document.
        DocumentReference userReference = userRepository
                .getDocumentById(firebaseUser.getUid());
        // document() with no path makes a new random id on the client, so every call yields a
        // different profile id.
        DocumentReference profileReference = 
                profileRepository.getCollection().document();

        // Both documents are built before any write, so each can hold the other's reference: the
        // user's profile points at the profile, and the profile's user points at the user.
        UserDocument userDocument = new UserDocument();
        // Ids are copied from the references, so the stored id fields match the document keys.
        userDocument.setId(userReference.getId());
        userDocument.setProfile(profileReference);

        ProfileDocument profile = new ProfileDocument();
        profile.setId(profileReference.getId());
        profile.setUser(userReference);

        // Nothing is written before this call, so a failed sign-in never leaves a profile id in
        // use.
        saveUserAndProfile(userDocument, profile);
    }

    private void saveUserAndProfile(@NonNull UserDocument userDocument,
                                    @NonNull ProfileDocument profile) {
        // The user is written first, and the profile only after that succeeds; a profile failure
        // leaves the user document already stored.
        userRepository.add(userDocument, result -> {
            if (result instanceof Result.Success) {
                // Only a stored user leads on to the profile write; a failure here skips the
                // profile entirely.
                handleUserSaved(profile);
            } else if (result instanceof Result.Failure) {
                // Only the stored session is cleared; no sign-out call is made.
                onError(((Result.Failure<UserDocument>) result).getException());
            }
            return Unit.INSTANCE;
        });
    }

    private void handleUserSaved(ProfileDocument profile) {
        storeProfile(profile);
    }

    private void storeProfile(ProfileDocument profile) {
        profileRepository.add(profile, result -> {
            if (result instanceof Result.Success) {
                // The UserDocument handed on is built only from the saved profile's reference; its
                // id and other fields are not copied from the user document written earlier.
                onUserSaved(
                        new UserDocument(
                                ((Result.Success<ProfileDocument>)result).getValue().getReference()
                        ));
            } else if (result instanceof Result.Failure) {
                // A profile failure goes down the same handleError path as a user failure.
                onError((((Result.Failure<ProfileDocument>)result).getException()));
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Session state is written before the listener runs, so the listener can read the new user
     * from settingsRepository.
     */
    private void handleLoginSuccess(@NonNull UserDocument user) {
        // Marks the document with setAnonymouts before it is stored in the session, so the session
        // copy carries the flag.
        user.setAnonymouts(true);
        settingsRepository.setLoggedIn(true);
        settingsRepository.setUser(user);
        if (getListener() != null) {
            getListener().onSignedUp(user);
        }
    }

}
