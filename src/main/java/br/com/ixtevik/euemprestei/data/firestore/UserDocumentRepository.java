/*
 * Repository contract for user documents, adding no methods of its own to FirestoreRepository.
 * Single reads come back as a Result of UserDocument and list reads as a Result of a list.
 * UserDocumentRepositoryDefaults exposes the base defaults as static methods so Java
 * implementations can reuse them.
 */
package br.com.ixtevik.euemprestei.data.firestore;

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
public interface UserDocumentRepository extends FirestoreRepository<UserDocument, Result<UserDocument>, Result<List<UserDocument>>> {

    /**
     * Each method passes this repository to the matching FirestoreRepository default and returns
     * that default's value unchanged.
     */
    public static final class UserDocumentRepositoryDefaults {
        public static CollectionReference getCollection(UserDocumentRepository userDocumentRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollection(userDocumentRepository);
        }

        public static FirebaseFirestore getFirestore(UserDocumentRepository userDocumentRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getFirestore(userDocumentRepository);
        }

        public static String getCollectionName(UserDocumentRepository userDocumentRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollectionName(userDocumentRepository);
        }

        /**
         * Delegates to the base default that turns a uid into a document reference.
         */
        public static DocumentReference documentOf(UserDocumentRepository userDocumentRepository, String uid) {
            // uid is not checked here; it reaches the base default exactly as given.
            return FirestoreRepository.FirestoreRepositoryDefaults.documentOf(userDocumentRepository, uid);
        }
    }
}
