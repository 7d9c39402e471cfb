/*
 * Reads and writes loan records in a Firestore collection and exposes them as RxJava streams and
 * Kotlin callbacks. Live reads go through observeLoans for a query and observeLoan for one id.
 * Both map each snapshot with convertSnapshot, which attaches the Firestore id and reference. Both
 * hand their listener registration to a cancellation object, so disposing the stream removes the
 * listener. One-shot work in add, fetchDocument and remove finishes later, through listener
 * objects that hold the caller's callback or emitter. The Firestore instance, collection, ids and
 * the emitter and receiver queries come from the interface defaults, which receive this
 * repository.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.DomainException;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.document.Loan;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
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

public final class LoanRepository
implements LoanReferenceRepository {
    @Override
    public DocumentReference getDocumentById(String id) {
        return LoanReferenceRepository.LoanReferenceRepositoryDefaults.documentOf(this, id);
    }

    @Override
    public String getId() {
        return LoanReferenceRepository.FirestoreRepositoryDefaults.getId(this);
    }

    @Override
    public String getCollectionName() {
        return "loans";
    }

    @Override
    public FirebaseFirestore getFirestore() {
        return LoanReferenceRepository.LoanReferenceRepositoryDefaults.getFirestore(this);
    }

    @Override
    public CollectionReference getCollection() {
        return LoanReferenceRepository.LoanReferenceRepositoryDefaults.getCollection(this);
    }

    @Override
    public Query queryByEmitter(DocumentReference reference) {
        return LoanReferenceRepository.LoanReferenceRepositoryDefaults.queryByEmitter(this, reference);
    }

    @Override
    public Query queryByReceiver(DocumentReference reference) {
        return LoanReferenceRepository.LoanReferenceRepositoryDefaults.queryByReceiver(this, reference);
    }

    /**
     * Returns a cold Single: nothing is deleted until subscription, and each subscription issues
     * its own delete. The Single finishes only through the success and failure listeners, which
     * both receive the emitter.
     */
    @Override
    public Single<Boolean> remove(final Loan loanDocument) {
        return Single.create(new SingleOnSubscribe<Boolean>(){

            @Override
            public final void subscribe(SingleEmitter<Boolean> singleEmitter) {
                CollectionReference collection = LoanRepository.this.getCollection();
                String id = loanDocument.getId();
                collection.document(id == null ? "" : id).delete()
                        .addOnSuccessListener(new LoanDeleteSuccessListener(singleEmitter))
                        .addOnFailureListener(new LoanDeleteFailureListener(singleEmitter));
            }
        });
    }

    /**
     * Emits the full list of mapped loans on every snapshot Firestore delivers for the query,
     * starting with the first, until the stream is disposed.
     */
    @Override
    public Observable<List<Loan>> observeLoans(final Query query) {
        return Observable.create(new ObservableOnSubscribe<List<Loan>>(){

            @Override
            public final void subscribe(final ObservableEmitter<List<Loan>> emitter) {
                ListenerRegistration registration = query.addSnapshotListener(new EventListener<QuerySnapshot>(){

                    @Override
                    public final void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
                        List<DocumentSnapshot> documents;
                        List<Loan> collection;
                        // An error is forwarded, and stops handling, only while the subscriber is
                        // still attached. Once the subscriber is disposed, the event continues to
                        // the mapping below.
                        if (e != null) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(e);
                                return;
                            }
                        }
                        // A missing snapshot or document list becomes an empty list, so
                        // subscribers never receive null. Documents that toObject cannot map are
                        // dropped: a query with three documents, one of them unmappable, emits a
                        // list of two.
                        if (snapshot == null || (documents = snapshot.getDocuments()) == null) {
                            collection = null;
                        } else {
                            collection = new ArrayList<>();
                            for (DocumentSnapshot document : documents) {
                                Loan loan = LoanRepository.this.convertSnapshot(document);
                                if (loan == null) continue;
                                collection.add(loan);
                            }
                        }
                        if (collection == null) {
                            collection = CollectionsKt.emptyList();
                        }
                        emitter.onNext(collection);
                    }
                });
                // If the stream was already disposed by this point, RxJava cancels the new
                // Cancellable at once, so the listener is still removed.
                emitter.setCancellable(new LoanQueryCancellation(registration));
            }
        });
    }

    /**
     * Emits the loan each time the document with this id changes. A null snapshot, or one that
     * toObject cannot map, emits nothing. This includes a document that does not exist, so a
     * deletion produces no event.
     */
    @Override
    public Observable<Loan> observeLoan(final String id) {
        return Observable.create(new ObservableOnSubscribe<Loan>(){

            @Override
            public final void subscribe(final ObservableEmitter<Loan> emitter) {
                ListenerRegistration registration = LoanRepository.this.getCollection().document(id).addSnapshotListener(new EventListener<DocumentSnapshot>(){

                    @Override
                    public final void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                        if (e != null) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(e);
                                return;
                            }
                        }
                        if (snapshot == null) return;
                        Loan loan = LoanRepository.this.convertSnapshot(snapshot);
                        if (loan == null) return;
                        emitter.onNext(loan);
                    }
                });
                emitter.setCancellable(new LoanDocumentCancellation(registration));
            }
        });
    }

    /**
     * Writes the loan under its own id, or under getId() when it has none. Only after Firestore
     * confirms the write are that id and the matching reference copied onto the same item the
     * callback receives. On failure, LoanSaveFailureListener is called and the item is not changed
     * here.
     */
    @Override
    public void add(final Loan item, final Function1<? super Result<Loan>, Unit> callback) {
        String id = item.getId();
        if (id == null) {
            id = this.getId();
        }
        // Kept in a final local so that the success listener writes back exactly the id used for
        // the write.
        final String documentId = id;
        this.getCollection().document(documentId).set(item).addOnFailureListener(new LoanSaveFailureListener(callback)).addOnSuccessListener(new OnSuccessListener<Void>(){

            @Override
            public final void onSuccess(Void v) {
                item.setId(documentId);
                item.setReference(LoanRepository.this.getCollection().document(documentId));
                if (callback != null) {
                    callback.invoke(new Result.Success<Loan>(item));
                }
            }
        });
    }

    /**
     * Reads the referenced document once. A mapped snapshot yields Result.Success with id and
     * reference filled in. A snapshot toObject cannot map, such as a missing document, yields
     * Result.Failure with DocumentParseException. Read errors go to LoanFetchFailureListener.
     */
    @Override
    public void fetchDocument(DocumentReference reference, final Function1<? super Result<Loan>, Unit> callback) {
        reference.get().addOnFailureListener(new LoanFetchFailureListener(callback)).addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>(){

            @Override
            public final void onSuccess(DocumentSnapshot snapshot) {
                Loan document = snapshot.toObject(Loan.class);
                if (document != null) {
                    document.setId(snapshot.getId());
                }
                if (document != null) {
                    document.setReference(snapshot.getReference());
                }
                if (document != null) {
                    // The early return needs both a mapped document and a non-null value returned
                    // by the callback.
                    if ((callback != null ? callback.invoke(new Result.Success<Loan>(document)) : null) != null) {
                        return;
                    }
                }
                // The snapshot could not be mapped to a loan
                if (callback != null) {
                    callback.invoke(new Result.Failure<>(DomainException.DocumentParseException.INSTANCE));
                }
            }
        });
    }

    /**
     * Shared by both observers: fills in the snapshot's id and reference, and returns null when
     * toObject yields no object, so callers can skip it.
     */
    private final Loan convertSnapshot(DocumentSnapshot snapshot) {
        Loan loan = snapshot.toObject(Loan.class);
        if (loan != null) {
            loan.setId(snapshot.getId());
            loan.setReference(snapshot.getReference());
        }
        return loan;
    }
}
