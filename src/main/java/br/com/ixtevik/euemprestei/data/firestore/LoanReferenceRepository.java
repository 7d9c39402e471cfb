/*
 * Declares the Firestore repository of Loan documents. It offers queries that find loans by the
 * profile that emitted them or by a profile listed among the receivers, a delete whose outcome
 * arrives as a Single boolean, and observable streams for one loan or for a query's results. The
 * nested defaults class builds both queries on getCollection and forwards collection, Firestore,
 * name and document lookups to the FirestoreRepository defaults.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.base.FirestoreRepository;
import br.com.ixtevik.euemprestei.document.Loan;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Data access layer for loans
 */
public interface LoanReferenceRepository extends FirestoreRepository<Loan, Result<Loan>, Result<List<Loan>>> {

    Query queryByEmitter(DocumentReference profileRef);

    Query queryByReceiver(DocumentReference profileRef);

    /**
     * Completes with a single boolean outcome of deleting the loan.
     */
    Single<Boolean> remove(Loan loan);

    Observable<Loan> observeLoan(String idLoan);

    Observable<List<Loan>> observeLoans(Query query);

    public static final class LoanReferenceRepositoryDefaults {

        /**
         * Matches only loans whose nested emitter.profile field holds exactly this document
         * reference.
         */
        public static Query queryByEmitter(LoanReferenceRepository loanReferenceRepository, DocumentReference reference) {
            return loanReferenceRepository.getCollection().whereEqualTo("emitter.profile", reference);
        }

        /**
         * Receivers are found through a map field keyed by profile id. For a reference with id
         * "p1", the filter is receiverReferences.p1 == reference, so a single equality filter
         * finds the profile among any number of receivers.
         */
        public static Query queryByReceiver(LoanReferenceRepository loanReferenceRepository, DocumentReference reference) {
            return loanReferenceRepository.getCollection().whereEqualTo("receiverReferences." + reference.getId(), reference);
        }

        public static CollectionReference getCollection(LoanReferenceRepository loanReferenceRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollection(loanReferenceRepository);
        }

        public static FirebaseFirestore getFirestore(LoanReferenceRepository loanReferenceRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getFirestore(loanReferenceRepository);
        }

        public static String getCollectionName(LoanReferenceRepository loanReferenceRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollectionName(loanReferenceRepository);
        }

        /**
         * Resolves the document with this uid inside the repository's collection, using the shared
         * default.
         */
        public static DocumentReference documentOf(LoanReferenceRepository loanReferenceRepository, String uid) {
            return FirestoreRepository.FirestoreRepositoryDefaults.documentOf(loanReferenceRepository, uid);
        }
    }
}
