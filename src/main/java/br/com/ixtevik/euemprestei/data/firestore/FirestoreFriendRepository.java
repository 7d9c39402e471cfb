/*
 * Stores and reads the friends of one profile in Firestore, under a collection path built from the
 * profile id set through setProfileId. add writes a friend under its own id, or under getId() when
 * it has none. It reports the outcome through a Result callback, and failures go through
 * FailureCallbackAdapter. observeFriends wraps a query's snapshot listener in an Observable that
 * maps each document with mapSnapshot and emits the whole list on each snapshot. The listener is
 * removed when the subscription is disposed. Collection, query and Firestore access come from the
 * interface's default helpers.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.document.Friend;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation for [FriendListRepository] interface
 * @property profileId profile whose friends the collection holds
 */
public final class FirestoreFriendRepository implements FriendListRepository {
    /**
     * getCollectionName builds its path from this value, so it must be set through setProfileId
     * before the collection is used.
     */
    private String profileId = "";
    
    /**
     * Delegates to the interface's default helper. add uses this value as the document id when the
     * friend has none.
     */
    @Override
    public String getId() {
        return FriendListRepository.FirestoreRepositoryDefaults.getId(this);
    }
    
    @Override
    public CollectionReference getCollection() {
        return FriendListRepository.FriendListRepositoryDefaults.getCollection(this);
    }
    
    @Override
    public Query getQuery() {
        return FriendListRepository.FriendListRepositoryDefaults.getQuery(this);
    }
    
    @Override
    public FirebaseFirestore getFirestore() {
        return FriendListRepository.FriendListRepositoryDefaults.getFirestore(this);
    }
    
    public String getProfileId() {
        return profileId;
    }
    
    @Override
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
    
    /**
     * Copies the document id and reference onto the mapped Friend so callers can address its
     * document later. toObject gives null for a missing document, and that null is passed on.
     */
    private final Friend mapSnapshot(DocumentSnapshot snapshot) {
        Friend friend = snapshot.toObject(Friend.class);
        if (friend != null) {
            friend.setId(snapshot.getId());
            friend.setReference(snapshot.getReference());
        }

        return friend;
    }
    
    @Override
    public String getCollectionName() {
        // For example, profileId "p1" gives "profiles/p1/friends".
        return "profiles/" + this.getProfileId() + "/friends";
    }
    
    @Override
    public void add(Friend friend, Function1<? super Result<Friend>, Unit> callback) {
        String friendId = friend.getId();
        // An existing id is kept, so adding a friend that already has one overwrites that document
        // through set. Otherwise getId() supplies the id.
        final String id = friendId != null ? friendId : this.getId();
        // A failure reaches the callback as Result.Failure. The id and reference are set only
        // after a successful write, so a failed write leaves friend unchanged.
        this.getCollection().document(id).set(friend).addOnFailureListener(new FailureCallbackAdapter(callback)).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public final void onSuccess(Void it) {
                friend.setId(id);
                friend.setReference(getCollection().document(id));
                if (callback != null) {
                    callback.invoke(new Result.Success<>(friend));
                }

            }
        });
    }
    
    @Override
    public Observable<List<Friend>> observeFriends(Query query) {
        return Observable.create(new ObservableOnSubscribe<List<Friend>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<Friend>> emitter) {
                // Firestore calls this listener once with the current results and again on each
                // change until the registration is removed.
                ListenerRegistration registration = query.addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public final void onEvent(QuerySnapshot querySnapshot, FirebaseFirestoreException e) {
                        // An error is forwarded only while the subscriber is still attached, and
                        // the return then skips the list emission.
                        if (e != null) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(e);
                                return;
                            }
                        }

                        List<DocumentSnapshot> documents;
                        List<Friend> friends;
                        // A null snapshot gives an empty list rather than no emission.
                        if (querySnapshot != null && (documents = querySnapshot.getDocuments()) != null) {
                            friends = new ArrayList<>();
                            for (DocumentSnapshot document : documents) {
                                Friend friend = toFriend(FirestoreFriendRepository.this, document);
                                // Documents that map to null are left out, so the emitted list can
                                // be shorter than the snapshot.
                                if (friend != null) {
                                    friends.add(friend);
                                }
                            }
                        } else {
                            friends = null;
                        }

                        emitter.onNext(friends != null ? friends : CollectionsKt.<Friend>emptyList());
                    }
                });
                // Disposing the Observable removes the Firestore listener through
                // ListenerCancellable, so no further snapshots are delivered.
                emitter.setCancellable(new ListenerCancellable(registration));
            }
        });
    }
    
    // Gives the snapshot listener access to mapSnapshot
    public static final Friend toFriend(FirestoreFriendRepository repository, DocumentSnapshot snapshot) {
        return repository.mapSnapshot(snapshot);
    }
}
