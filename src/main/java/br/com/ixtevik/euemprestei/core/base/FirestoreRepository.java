package br.com.ixtevik.euemprestei.core.base;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * T is the value written by add, R the result of a single read, Q the result of a query.
 */
public interface FirestoreRepository<T, R, Q> {
    CollectionReference getCollection();

    void get(DocumentReference reference, Function1<? super R, Unit> callback);

    String getId();

    void add(T value, Function1<? super R, Unit> callback);

    void query(Query query, Function1<? super Q, Unit> callback);

    FirebaseFirestore getFirestore();

    String getCollectionName();

    DocumentReference getDocumentById(String id);

    // Default implementations of the repository methods.
    final class FirestoreRepositoryKt {
        /**
         * A non-null handler means a super call, which is refused. Bit 2 of mask drops the
         * callback and passes null.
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
            // Every repository shares the default Firestore instance.
            return FirebaseFirestore.getInstance();
        }

        /**
         * A reference that is never written still carries a new id generated on the device;
         * nothing is stored.
         */
        public static <T, R, Q> String newDocumentId(FirestoreRepository<T, R, Q> repository) {
            DocumentReference reference = repository.getFirestore().collection(repository.getCollectionName()).document();
            String id = reference.getId();
            return id;
        }

        public static <T, R, Q> DocumentReference getDocumentById(FirestoreRepository<T, R, Q> repository, String id) {
            // The id is resolved inside this repository's own collection.
            return repository.getCollection().document(id);
        }
    }
}
