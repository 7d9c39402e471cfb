/*
 * Repository contract for the transactions of one loan, built on the shared FirestoreRepository,
 * with single and list results wrapped in Result. The loan id is mutable state: setLoanId chooses
 * which loan the repository addresses, and getLoanId reads it back. Deletion is exposed as an
 * RxJava Single of Boolean, and live reads as an Observable of lists.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.base.FirestoreRepository;
import br.com.ixtevik.euemprestei.document.TransactionDocument;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Data access layer for a loan's transactions
 */
public interface TransactionRepository extends FirestoreRepository<TransactionDocument, Result<TransactionDocument>, Result<List<TransactionDocument>>> {

    /**
     * Id of the loan whose transactions the collection holds.
     */
    String getLoanId();

    /**
     * Takes the transaction document itself, not an id.
     */
    Single<Boolean> deleteTransaction(TransactionDocument transaction);

    /**
     * Emits the transactions of the loan with this id.
     */
    Observable<List<TransactionDocument>> observeTransactions(String loanId);

    /**
     * Sets the loan whose transactions the collection holds.
     */
    void setLoanId(String loanId);

    /**
     * Static forwarders that Java implementations call to reuse FirestoreRepository's default
     * collection, Firestore instance and collection name.
     */
    public static final class TransactionRepositoryDefaults {
        /**
         * Only delegates to the base defaults; this interface adds no query of its own.
         */
        public static CollectionReference getCollection(TransactionRepository transactionRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollection(transactionRepository);
        }

        public static FirebaseFirestore getFirestore(TransactionRepository transactionRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getFirestore(transactionRepository);
        }

        public static String getCollectionName(TransactionRepository transactionRepository) {
            return FirestoreRepository.FirestoreRepositoryDefaults.getCollectionName(transactionRepository);
        }
    }
}
