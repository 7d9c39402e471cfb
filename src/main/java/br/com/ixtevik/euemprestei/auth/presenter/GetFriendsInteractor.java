/*
 * Builds the friend-list stream for the signed-in user from the session state and the friend
 * repository. getFriends reads the stored user, hands that user's profile id to
 * FriendListRepository, and returns the repository's Observable for its current query. It keeps no
 * state of its own.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import com.google.firebase.firestore.DocumentReference;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import br.com.ixtevik.euemprestei.data.firestore.FriendListRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.loan.data.FriendListLoader;
import br.com.ixtevik.euemprestei.document.Friend;
import br.com.ixtevik.euemprestei.document.UserDocument;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the friends of the logged-in user through the friend repository.
 */
public final class GetFriendsInteractor implements FriendListLoader {

    private final UserSessionState settingsRepository;
    private final FriendListRepository friendRepository;

    public GetFriendsInteractor(@NotNull UserSessionState settingsRepository,
                                   @NotNull FriendListRepository friendRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(friendRepository, "friendRepository");
        this.settingsRepository = settingsRepository;
        this.friendRepository = friendRepository;
    }

    @NotNull
    @Override
    public Observable<List<Friend>> getFriends() throws DomainException.UserNotLoggedInException {
        // getUser() is read once per call, so after another user signs in, getFriends must be
        // called again to get a stream for that user.
        UserDocument userDocument = this.settingsRepository.getUser();
        // Both a user and its profile reference are required. If either is null, the exception is
        // thrown synchronously rather than through the Observable.
        if (userDocument != null) {
            DocumentReference reference = userDocument.getProfile();
            if (reference != null) {
                String id = reference.getId();
                // Throws an exception naming reference.id if the platform getter returns null.
                Intrinsics.checkNotNullExpressionValue(id, "reference.id");
                // Must run before getQuery() below, which is read from the same repository
                // afterwards.
                this.friendRepository.setProfileId(id);
                return this.friendRepository.observeFriends(this.friendRepository.getQuery());
            }
        }
        // Reached when either the user or its profile reference is null; the same shared instance
        // is thrown every time.
        throw DomainException.UserNotLoggedInException.INSTANCE;
    }
}
