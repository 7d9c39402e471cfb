/*
 * Stores the transactions of one loan in Firestore under a path built from the current loanId.
 * observeTransactions streams them ordered by createdAt as an Observable, and deleteTransaction
 * wraps a delete in a Single. add and query report through Result callbacks. The small private
 * classes adapt Task callbacks to Rx emitters and callbacks, and RegistrationCanceller removes the
 * snapshot listener when the stream is disposed.
 */
package br.com.ixtevik.euemprestei.data.firestore

import br.com.ixtevik.euemprestei.core.Result
import br.com.ixtevik.euemprestei.document.TransactionDocument
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Cancellable

class FirestoreTransactionRepository : TransactionRepository {

    /**
     * getCollectionName uses whichever value setLoanId or observeTransactions set last on this
     * instance.
     */
    private var loanId: String = ""

    override fun getLoanId() = loanId

    override fun setLoanId(id: String) { loanId = id }

    /**
     * For example, loanId "abc" gives "loans/abc/transactions".
     */
    override fun getCollectionName()
        = "loans/$loanId/transactions"

    override fun observeTransactions(loanId: String): Observable<List<TransactionDocument>> {
        // Set and read here, not at subscription, so the query targets this loan and not one set
        // by an earlier or a later call.
        this.loanId = loanId
        val transactions = collection
        return Observable.create { emitter ->
            val registration = transactions
                .orderBy("createdAt")
                .addSnapshotListener { snapshot, error ->
                    error?.also {
                        // A listener error ends the stream with onError, and the return skips the
                        // snapshot branch for that event.
                        if (!emitter.isDisposed) {
                            emitter.onError(it)
                            return@addSnapshotListener
                        }
                    }
                    snapshot?.also {
                        // Each snapshot emits the whole ordered list again, not only the changes;
                        // documents that toObject cannot map are dropped.
                        emitter.onNext(parseTransactions(it))
                    }
                }
            // Disposing the Observable removes the Firestore snapshot listener.
            emitter.setCancellable(RegistrationCanceller(registration))
        }
    }

    /**
     * Emits true once the delete succeeds and an error otherwise; it never emits false.
     */
    override fun deleteTransaction(transaction: TransactionDocument): Single<Boolean> {
        return Single.create { emitter ->
            collection.document(transaction.id.orEmpty())
                .delete()
                .addOnSuccessListener(DeleteSuccessListener(emitter))
                .addOnFailureListener(DeleteFailureListener(emitter))
        }
    }

    override fun add(item: TransactionDocument, callback: ((Result<TransactionDocument>) -> Unit)?) {
        // An item without an id gets the repository's id, and set replaces any document already
        // stored under that id. The item's id and reference are written only after success, so on
        // failure the item is unchanged and the callback, if given, receives Failure.
        val id = item.id ?: this.id
        collection.document(id).set(item)
            .addOnFailureListener(FailureCallback(callback))
            .addOnSuccessListener {
                item.id = id
                item.reference = collection.document(id)
                callback?.invoke(Result.Success(item))
            }
    }

    /**
     * Runs the given query as it is, whatever collection it targets, and parses every result
     * document as a transaction.
     */
    override fun query(query: Query, callback: (Result<List<TransactionDocument>>) -> Unit) {
        query.get()
            .addOnSuccessListener { result ->
                callback(Result.Success(parseTransactions(result)))
            }
            .addOnFailureListener(FailureResultListener(callback))
    }

    private fun parseTransactions(snapshot: QuerySnapshot): List<TransactionDocument> {
        return snapshot.documents
            .mapNotNull { it.toTransaction() }
    }


    private fun DocumentSnapshot.toTransaction(): TransactionDocument? {
        return this.toObject(TransactionDocument::class.java)?.also {
            it.id = this.reference.id
            it.reference = this.reference
        }
    }

    private class FailureCallback(private val callback: ((Result<TransactionDocument>) -> Unit)?) : OnFailureListener {
        override fun onFailure(e: Exception) {
            callback?.invoke(Result.Failure(e))
        }
    }

    private class FailureResultListener(private val callback: (Result<List<TransactionDocument>>) -> Unit) : OnFailureListener {
        override fun onFailure(e: Exception) {
            callback(Result.Failure(e))
        }
    }

    private class DeleteSuccessListener(private val emitter: SingleEmitter<Boolean>) : OnSuccessListener<Void> {
        override fun onSuccess(aVoid: Void?) {
            emitter.onSuccess(true)
        }
    }

    private class DeleteFailureListener(private val emitter: SingleEmitter<Boolean>) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            emitter.onError(exception)
        }
    }

    private class RegistrationCanceller(private val registration: ListenerRegistration) : Cancellable {
        override fun cancel() {
            registration.remove()
        }
    }
}
