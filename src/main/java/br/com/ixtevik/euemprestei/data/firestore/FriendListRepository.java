/*
 * Declares a Firestore-backed repository of Friend documents that adds a name-ordered query, a
 * stream of friend lists for a query, and a setter for the profile id. The nested defaults class
 * holds static helpers that implementations can delegate to: getQuery builds on the repository's
 * own getCollection, and the other three forward to the FirestoreRepository defaults.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.base.FirestoreRepository;
import br.com.ixtevik.euemprestei.document.Friend;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import io.reactivex.Observable;

import java.util.List;

/**
 * Data access layer for the friend list
 */
public interface FriendListRepository extends FirestoreRepository<Friend, Result<Friend>, Result<List<Friend>>> {

    Observable<List<Friend>> observeFriends(Query query);

    Query getQuery();

    /**
     * Sets the profile whose friends the collection holds.
     */
    void setProfileId(String profileId);

    public static final class FriendListRepositoryDefaults {
        /**
         * Sorts ascending by the "name" field, which is the Firestore default direction for
         * orderBy. The collection is read at call time, so the query reflects whatever
         * getCollection returns at that moment.
         */
        public static Query getQuery(FriendListRepository friendListRepository) {
            return friendListRepository.getCollection().orderBy("name");
        }

        /**
         * Forwards to the shared FirestoreRepository default, so implementations can delegate here
         * instead of reimplementing it.
         */
        public static CollectionReference getCollection(FriendListRepository friendListRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollection(friendListRepository);
        }

        public static FirebaseFirestore getFirestore(FriendListRepository friendListRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getFirestore(friendListRepository);
        }

        public static String getCollectionName(FriendListRepository friendListRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollectionName(friendListRepository);
        }
    }
}
