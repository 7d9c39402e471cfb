/*
 * Maps a Firestore transaction linking emitter, receiver and creator by document reference, with
 * an amount, a currency id and a numeric type.
 */
package br.com.ixtevik.euemprestei.document

import br.com.ixtevik.euemprestei.core.base.BaseDocument
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class TransactionDocument(
        var emitter: DocumentReference? = null,
        var receiver: DocumentReference? = null,
        var value: Double? = null,
        var currencyId: String? = null,
        var type: Int? = null,
        var createdBy: DocumentReference? = null
): BaseDocument() {

    companion object {
        const val COLLECTION = "transactions"
    }

    /**
     * Excluded on getter and setter, so Firestore neither reads nor writes loanId; it lives only
     * in memory.
     */
    @get:Exclude
    @set:Exclude
    var loanId: String? = null

}
