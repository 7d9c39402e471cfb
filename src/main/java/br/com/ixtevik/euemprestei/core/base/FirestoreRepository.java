/*
 * Contract for repositories backed by one Firestore collection. An implementation names the
 * collection and supplies add, and the defaults derive from that name the Firestore instance, the
 * collection, new ids and document references. Reading a single document and running a query with
 * a callback are optional, and both throw UnsupportedOperationException unless overridden. The
 * nested helper class holds the shared logic that the default methods delegate to.
 */
package br.com.ixtevik.euemprestei.core.base;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FirestoreRepository<T, R, Q> {
    default CollectionReference getCollection() {
        return FirestoreRepositoryDefaults.getCollection(this);
    }

    /**
     * Only the repositories that read single documents serve this.
     */
    default void fetchDocument(DocumentReference reference, Function1<? super R, Unit> callback) {
        throw new UnsupportedOperationException("fetchDocument");
    }

    default String getId() {
        return FirestoreRepositoryDefaults.getId(this);
    }

    void add(T value, Function1<? super R, Unit> callback);

    /**
     * add with no callback, as Kotlin callers write it.
     */
    default void add(T value) {
        // This passes a null callback, so every implementation of the two-argument add must accept
        // one.
        add(value, null);
    }

    /**
     * Only the repositories that run queries with a callback serve this.
     */
    default void query(Query query, Function1<? super Q, Unit> callback) {
        throw new UnsupportedOperationException("query");
    }

    default FirebaseFirestore getFirestore() {
        return FirestoreRepositoryDefaults.getFirestore(this);
    }

    String getCollectionName();

    default DocumentReference getDocumentById(String id) {
        return FirestoreRepositoryDefaults.documentOf(this, id);
    }

    // Default implementations of the repository methods.
    final class FirestoreRepositoryDefaults {
        /**
         * A non-null handler throws. Mask bit 2 drops the callback, so mask 2 calls add(value,
         * null) and mask 0 passes the callback through.
         */
        public static void addDefault(FirestoreRepository repository, Object value, Function1 callback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: add");
            }
            repository.add(value, (mask & 2) != 0 ? null : callback);
        }

        public static <T, R, Q> CollectionReference getCollection(FirestoreRepository<T, R, Q> repository) {
            return repository.getFirestore().collection(repository.getCollectionName());
        }

        public static <T, R, Q> FirebaseFirestore getFirestore(FirestoreRepository<T, R, Q> repository) {
            // Every repository shares the default FirebaseFirestore instance unless it overrides
            // getFirestore.
            return FirebaseFirestore.getInstance();
        }

        public static <T, R, Q> String getCollectionName(FirestoreRepository<T, R, Q> repository) {
            return repository.getCollectionName();
        }

        public static <T, R, Q> String getId(FirestoreRepository<T, R, Q> repository) {
            // With no path, document() builds a reference with a fresh random id on the client;
            // nothing is written, and only that id is returned.
            return repository.getFirestore().collection(repository.getCollectionName()).document().getId();
        }

        public static <T, R, Q> DocumentReference documentOf(FirestoreRepository<T, R, Q> repository, String id) {
            return repository.getCollection().document(id);
        }
    }
}
