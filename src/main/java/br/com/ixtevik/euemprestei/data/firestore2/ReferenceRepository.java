package br.com.ixtevik.euemprestei.data.firestore2;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.base.FirestoreRepository;
import br.com.ixtevik.euemprestei.document.UserDocument;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

/**
 * Repository of UserDocument entries. It exposes base collection access plus documentOf, which
 * builds a reference from a uid.
 */
public interface ReferenceRepository extends FirestoreRepository<UserDocument, Result<UserDocument>, Result<List<UserDocument>>> {

    public static final class ReferenceRepositoryDefaults {
        public static CollectionReference getCollection(ReferenceRepository referenceRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollection(referenceRepository);
        }

        public static FirebaseFirestore getFirestore(ReferenceRepository referenceRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getFirestore(referenceRepository);
        }

        public static String getCollectionName(ReferenceRepository referenceRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollectionName(referenceRepository);
        }

        /**
         * Delegates to the base default that turns a uid into a document reference.
         */
        public static DocumentReference documentOf(ReferenceRepository referenceRepository, String uid) {
            return FirestoreRepository.FirestoreRepositoryDefaults.documentOf(referenceRepository, uid);
        }
    }
}
