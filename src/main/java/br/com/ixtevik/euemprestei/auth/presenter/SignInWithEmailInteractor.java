/*
 * Logs a user in with e-mail and password and loads the matching user document. login validates
 * synchronously, then asks FirebaseAuthSource to sign in. On success, loadUserDocument fetches the
 * document keyed by the uid, lays the auth name and e-mail over it, stores it in UserSessionState
 * and notifies the LoginCallback. A failed sign-in clears the session through handleError, while a
 * failed fetch only notifies. The listener is read each time a reply arrives.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import br.com.ixtevik.euemprestei.data.firestore.UserDocumentRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.extensions.EmailValidatorKt;
import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.document.UserDocument;
import br.com.ixtevik.euemprestei.contract.LoginManager;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import kotlin.Unit;

/**
 * Signs in with email and password, then loads the user document for that uid.
 */
public final class SignInWithEmailInteractor implements LoginManager {

    private final FirebaseAuthSource firebaseService;
    private final UserSessionState settingsRepository;
    private final UserDocumentRepository userRepository;

    /**
     * Read through getListener() at each reply; null is allowed and silences every outcome.
     */
    private LoginCallback listener;

    public SignInWithEmailInteractor(FirebaseAuthSource firebaseService,
                               UserSessionState settingsRepository,
                               UserDocumentRepository userRepository) {
        this.firebaseService = firebaseService;
        this.settingsRepository = settingsRepository;
        this.userRepository = userRepository;
    }

    /**
     * Checks run in this order and throw before any network call; with both fields empty,
     * EmptyEmailException wins.
     */
    @Override
    public void login(String email, String password)
            throws DomainException.InvalidEmailException, DomainException.EmptyEmailException, DomainException.EmptyPasswordException {
        // Null and empty are treated alike; a whitespace-only email passes this check and goes on
        // to the format check.
        if (email == null || email.length() == 0) {
            throw DomainException.EmptyEmailException.INSTANCE;
        }
        if (EmailValidatorKt.isNotValidEmail(email)) {
            // An address that isNotValidEmail rejects throws here even when the password is also
            // empty, because the format check comes first.
            throw DomainException.InvalidEmailException.INSTANCE;
        }
        if (password == null || password.length() == 0) {
            // Only emptiness is checked; a one-character password passes and goes on to signIn.
            throw DomainException.EmptyPasswordException.INSTANCE;
        }

        // Only Success and Failure are acted on; any other Result leaves the listener uncalled.
        firebaseService.signIn(email, password, (result) -> {
            if (result instanceof Result.Success) {
                onUserSignedIn(((Result.Success<FirebaseUser>) result).getValue());
            } else if (result instanceof Result.Failure) {
                // A sign-in failure clears any stored session before the listener hears of it.
                onError(((Result.Failure<FirebaseUser>) result).getException());
            }
            return Unit.INSTANCE;
        });
    }

    private void onUserSignedIn(FirebaseUser firebaseUser) {
        // No session state is written yet; it is set only after the user document has loaded.
        loadUserDocument(firebaseUser);
    }

    private void handleError(Exception ex) {
        // Clears the flag and the user together, so a failed sign-in leaves no earlier session
        // stored.
        settingsRepository.setLoggedIn(false);
        settingsRepository.setUser(null);
        if (getListener() != null) {
            getListener().onError(ex);
        }
    }

    private void onError(@Nullable Exception ex) {
        handleError(ex);
    }

    @Override
    public void setCallback(LoginCallback callback) {
        // Can be replaced at any time; replies already in flight go to whichever callback is set
        // when they arrive.
        this.listener = callback;
    }

    public LoginCallback getListener() {
        return listener;
    }

    // User document loading

    /**
     * Fetch the user document from the database and set the user's name
     * and email with the values from Firebase Auth.
     *
     * @param firebaseUser Firebase user object returned on success login
     */
    private void loadUserDocument(@NonNull final FirebaseUser firebaseUser) {
        // The document id is the Firebase uid, the same key the user document is created under.
        DocumentReference userRef = userRepository
                .getCollection().document(firebaseUser.getUid());
        // Name and email from Firebase Auth replace the stored values only on the fetched object;
        // nothing is saved back here.
        userRepository.fetchDocument(userRef, fetchResult -> {
            // The same Success value is cast several times below; every cast refers to one
            // UserDocument object.
            if (fetchResult instanceof Result.Success) {
                ((Result.Success<UserDocument>) fetchResult)
                        .getValue().setName(firebaseUser.getDisplayName());
                ((Result.Success<UserDocument>) fetchResult)
                        .getValue().setEmail(firebaseUser.getEmail());
                // Session state is written before the listener runs.
                settingsRepository.setLoggedIn(true);
                // The stored session user carries the auth display name and e-mail, either of
                // which may be null when the auth user has none.
                settingsRepository.setUser(((Result.Success<UserDocument>) fetchResult).getValue());
                if (getListener() != null) {
                    // The listener receives the same UserDocument instance that was passed to
                    // setUser above.
                    getListener().onLogin(((Result.Success<UserDocument>) fetchResult).getValue());
                }
            } else if (fetchResult instanceof Result.Failure) {
                // A fetch failure goes straight to the listener without handleError, so the
                // session state is left unchanged.
                if (getListener() != null) {
                    getListener().onError(((Result.Failure<UserDocument>) fetchResult).getException());
                }
            }
            return Unit.INSTANCE;
        });
    }
}
