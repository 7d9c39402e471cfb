package br.com.ixtevik.euemprestei.data.firestore2;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.base.FirestoreRepository;
import br.com.ixtevik.euemprestei.document.TransactionDocument;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Data access layer for profiles
 */
public interface ProfileRepository extends FirestoreRepository<TransactionDocument, Result<TransactionDocument>, Result<List<TransactionDocument>>> {

    /**
     * Id of the profile this repository acts for.
     */
    String getProfileId();

    Single<Boolean> saveProfile(TransactionDocument transaction);

    /**
     * Emits the entries for the given user id, as TransactionDocument items.
     */
    Observable<List<TransactionDocument>> observeProfiles(String uid);

    /**
     * Sets the loan whose transactions the collection holds; nothing is deleted.
     */
    void deleteProfile(String id);

    public static final class ProfileRepositoryDefaults {
        /**
         * Only delegates to the base defaults; this interface adds no query of its own.
         */
        public static CollectionReference getCollection(ProfileRepository profileRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollection(profileRepository);
        }

        public static FirebaseFirestore getFirestore(ProfileRepository profileRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getFirestore(profileRepository);
        }

        public static String getCollectionName(ProfileRepository profileRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollectionName(profileRepository);
        }
    }
}
