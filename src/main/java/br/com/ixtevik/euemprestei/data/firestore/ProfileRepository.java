/*
 * Stores and reads profile records in a Firestore collection through Kotlin callbacks of Result.
 * The Firestore instance, collection, ids and the email and phone queries come from the interface
 * defaults, which receive this repository. Both add and fetchDocument return at once. They report
 * later through a success listener here or through the two profile failure listener classes.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileRepository
implements ProfileLookupRepository {
    @Override
    public String getId() {
        return ProfileLookupRepository.FirestoreRepositoryDefaults.getId(this);
    }

    @Override
    public String getCollectionName() {
        return "profiles";
    }

    @Override
    public FirebaseFirestore getFirestore() {
        return ProfileLookupRepository.ProfileLookupRepositoryDefaults.getFirestore(this);
    }

    @Override
    public CollectionReference getCollection() {
        return ProfileLookupRepository.ProfileLookupRepositoryDefaults.getCollection(this);
    }

    /**
     * Saves the profile under its own id or, when it has none, under getId(). Only after Firestore
     * confirms the write are that id and the matching reference copied onto the same item handed
     * to the callback.
     */
    @Override
    public void add(final ProfileDocument item, final Function1<? super Result<ProfileDocument>, Unit> callback) {
        String id = item.getId();
        if (id == null) {
            id = this.getId();
        }
        final String documentId = id;
        this.getCollection().document(documentId).set(item).addOnFailureListener(new ProfileSaveFailureListener(callback)).addOnSuccessListener(new OnSuccessListener<Void>(){

            @Override
            public final void onSuccess(Void v) {
                item.setId(documentId);
                item.setReference(ProfileRepository.this.getCollection().document(documentId));
                if (callback != null) {
                    callback.invoke(new Result.Success<ProfileDocument>(item));
                }
            }
        });
    }

    @Override
    public DocumentReference getDocumentById(String id) {
        return ProfileLookupRepository.ProfileLookupRepositoryDefaults.documentOf(this, id);
    }

    /**
     * Only builds the lookup query; nothing is read until the caller gets the query or listens to
     * it.
     */
    @Override
    public Query queryByEmail(String email) {
        return ProfileLookupRepository.ProfileLookupRepositoryDefaults.queryByEmail(this, email);
    }

    @Override
    public Query queryByPhone(String phone) {
        return ProfileLookupRepository.ProfileLookupRepositoryDefaults.queryByPhone(this, phone);
    }

    /**
     * Reads the referenced profile once. A snapshot toObject cannot map, including a missing
     * document, produces Result.Failure with DocumentParseException. Read errors reach
     * ProfileFetchFailureListener with the original exception.
     */
    @Override
    public void fetchDocument(DocumentReference reference, final Function1<? super Result<ProfileDocument>, Unit> callback) {
        reference.get().addOnFailureListener(new ProfileFetchFailureListener(callback)).addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>(){

            @Override
            public final void onSuccess(DocumentSnapshot snapshot) {
                ProfileDocument document = snapshot.toObject(ProfileDocument.class);
                if (document != null) {
                    document.setId(snapshot.getId());
                }
                if (document != null) {
                    document.setReference(snapshot.getReference());
                }
                // Success is reported only for a mapped document. Whether the method stops here
                // also depends on the callback returning a non-null value.
                if (document != null) {
                    if ((callback != null ? callback.invoke(new Result.Success<ProfileDocument>(document)) : null) != null) {
                        return;
                    }
                }
                // The snapshot could not be mapped to a profile
                if (callback != null) {
                    callback.invoke(new Result.Failure<>(DomainException.DocumentParseException.INSTANCE));
                }
            }
        });
    }
}
