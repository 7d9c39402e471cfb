/*
 * Declares a Firestore-backed repository for profile documents that builds exact-match queries on
 * the email and phone fields of its collection. The nested defaults class holds static
 * implementations that take the repository as an argument. Apart from the two query builders, its
 * methods forward to the FirestoreRepository defaults for the collection, the Firestore instance,
 * the collection name and document references. Query methods only build a Query; nothing is read
 * until a caller runs it.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.base.FirestoreRepository;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.List;

/**
 * Looks up profiles by contact details.
 */
public interface ProfileLookupRepository extends FirestoreRepository<ProfileDocument, Result<ProfileDocument>, Result<List<ProfileDocument>>> {
    /**
     * Returns a query, not results; the defaults build it as an equality filter on the email
     * field.
     */
    Query queryByEmail(String email);

    Query queryByPhone(String phone);


    /**
     * Both query builders call the given repository's own getCollection, so whichever collection
     * it returns is the one filtered.
     */
    public static final class ProfileLookupRepositoryDefaults {
        public static Query queryByEmail(ProfileLookupRepository profileLookupRepository, String email) {
            // Firestore equality is exact and case-sensitive. Callers must pass the email in the
            // same form it was stored in.
            return profileLookupRepository.getCollection().whereEqualTo("email", email);
        }

        public static Query queryByPhone(ProfileLookupRepository profileLookupRepository, String phone) {
            // The same exact-match rule applies to the phone. A number with different spacing or
            // punctuation finds nothing.
            return profileLookupRepository.getCollection().whereEqualTo("phone", phone);
        }

        public static CollectionReference getCollection(ProfileLookupRepository profileLookupRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollection(profileLookupRepository);
        }

        public static FirebaseFirestore getFirestore(ProfileLookupRepository profileLookupRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getFirestore(profileLookupRepository);
        }

        public static String getCollectionName(ProfileLookupRepository profileLookupRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollectionName(profileLookupRepository);
        }

        /**
         * Builds a reference for the uid without fetching the document.
         */
        public static DocumentReference documentOf(ProfileLookupRepository profileLookupRepository, String uid) {
            return FirestoreRepository.FirestoreRepositoryDefaults.documentOf(profileLookupRepository, uid);
        }
    }
}
