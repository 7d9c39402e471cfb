/*
 * Loads the signed-in user's profile document from Firestore and delivers it later through a
 * callback as a Result. Session preconditions are checked first and reported by throwing, while
 * lookup outcomes arrive only through the callback. The stored user document supplies a profile
 * reference, and its get() task is observed: a successful read is mapped to a ProfileDocument, and
 * task exceptions are forwarded by ProfileLoadFailureListener.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import androidx.annotation.NonNull;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.document.ProfileDocument;
import br.com.ixtevik.euemprestei.document.UserDocument;
import br.com.ixtevik.euemprestei.contract.CurrentProfileLoader;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Class to manage the user profile data loading from the database
 */
public final class ProfileLoader implements CurrentProfileLoader {

    // Shared settings
    private final UserSessionState settingsRepository;
    private final FirebaseUser currentUser;

    public ProfileLoader(UserSessionState settingsRepository, FirebaseUser currentUser) {
        this.settingsRepository = settingsRepository;
        this.currentUser = currentUser;
    }

    @Override
    public void loadProfile(@NonNull Function1<? super Result<ProfileDocument>, Unit> callback)
            throws DomainException.FirstOpenException, 
            DomainException.UserNotLoggedInException {
        // First-open is checked before login state, so a fresh install raises FirstOpenException
        // even when nobody is signed in.
        if (settingsRepository.isFirstOpen()) {
            throw DomainException.FirstOpenException.INSTANCE;
        } else if (!settingsRepository.isLoggedIn() ||
                currentUser == null) {
            throw DomainException.UserNotLoggedInException.INSTANCE;
        } else if (settingsRepository.getUser() == null) {
            throw DomainException.UserNotLoggedInException.INSTANCE;
        }

        UserDocument sharedUserDoc = settingsRepository.getUser();
        if (sharedUserDoc != null) {
            DocumentReference profileRef = sharedUserDoc.getProfile();
            if (profileRef != null) {
                // If the user document has no profile reference or get() yields no task, control
                // falls through to the UnknownException failure at the end.
                Task<DocumentSnapshot> task = profileRef.get();
                if (task != null) {
                    // Runs once the read completes; toObject returns null when the document does
                    // not exist, which is reported as a missing profile rather than a task error.
                    task.addOnSuccessListener(documentSnapshot -> {
                        ProfileDocument profileDoc = documentSnapshot
                                .toObject(ProfileDocument.class);
                        if (profileDoc != null) {
                            callback.invoke(new Result.Success<>(profileDoc));
                        } else {
                            callback.invoke(new Result.Failure<>(
                                    DomainException.UserProfileNotFoundException.INSTANCE
                            ));
                        }
                    }).addOnFailureListener(new ProfileLoadFailureListener(callback));
                    // Returning here keeps the UnknownException failure below from also being sent
                    // while the read is still pending.
                    return;
                }
            }
        }
        callback.invoke(new Result.Failure<>(DomainException.UnknownException.INSTANCE));
    }

}
