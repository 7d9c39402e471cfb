/*
 * Saves and reads user records in a Firestore collection, reporting results through Kotlin
 * callbacks of Result. The Firestore instance, collection and id come from the interface defaults,
 * which receive this repository. Both operations return at once and finish later in a success
 * listener here, or in UserSaveFailureListener or UserFetchFailureListener.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.document.UserDocument;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserRepository
implements UserDocumentRepository {
    @Override
    public String getId() {
        return UserDocumentRepository.FirestoreRepositoryDefaults.getId(this);
    }

    @Override
    public String getCollectionName() {
        return "users";
    }

    @Override
    public FirebaseFirestore getFirestore() {
        return UserDocumentRepository.UserDocumentRepositoryDefaults.getFirestore(this);
    }

    @Override
    public CollectionReference getCollection() {
        return UserDocumentRepository.UserDocumentRepositoryDefaults.getCollection(this);
    }

    /**
     * Writes the user under its own id, or under getId() when that is null. After a confirmed
     * write, the id and the matching reference are set on the same instance the callback receives.
     * On failure, the item is not modified here.
     */
    @Override
    public void add(final UserDocument item, final Function1<? super Result<UserDocument>, Unit> callback) {
        String id = item.getId();
        if (id == null) {
            id = this.getId();
        }
        final String documentId = id;
        this.getCollection().document(documentId).set(item).addOnFailureListener(new UserSaveFailureListener(callback)).addOnSuccessListener(new OnSuccessListener<Void>(){

            @Override
            public final void onSuccess(Void v) {
                item.setId(documentId);
                item.setReference(UserRepository.this.getCollection().document(documentId));
                if (callback != null) {
                    callback.invoke(new Result.Success<UserDocument>(item));
                }
            }
        });
    }

    @Override
    public DocumentReference getDocumentById(String id) {
        return UserDocumentRepository.UserDocumentRepositoryDefaults.documentOf(this, id);
    }

    /**
     * Reads the referenced user once. A mapped snapshot yields Result.Success with id and
     * reference filled in. One that toObject cannot map, such as a missing document, yields
     * Result.Failure with DocumentParseException.
     */
    @Override
    public void fetchDocument(DocumentReference reference, final Function1<? super Result<UserDocument>, Unit> callback) {
        reference.get().addOnFailureListener(new UserFetchFailureListener(callback)).addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>(){

            @Override
            public final void onSuccess(DocumentSnapshot snapshot) {
                UserDocument document = snapshot.toObject(UserDocument.class);
                if (document != null) {
                    document.setId(snapshot.getId());
                }
                if (document != null) {
                    document.setReference(snapshot.getReference());
                }
                // The early return needs both a mapped document and a non-null value returned by
                // the callback.
                if (document != null) {
                    if ((callback != null ? callback.invoke(new Result.Success<UserDocument>(document)) : null) != null) {
                        return;
                    }
                }
                // The snapshot could not be mapped to a user
                if (callback != null) {
                    callback.invoke(new Result.Failure<>(DomainException.DocumentParseException.INSTANCE));
                }
            }
        });
    }
}
