/*
 * Firestore loan document that stores an emitter, receivers keyed by string, values and status.
 * Its excluded properties derive amounts, the remaining balance and the paid percentage from value
 * and paidValue without being stored.
 */
package br.com.ixtevik.euemprestei.document

import br.com.ixtevik.euemprestei.core.base.BaseDocument
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Date

@IgnoreExtraProperties
data class Loan(
    var emitter: Emitter? = null,
    var receivers: Map<String, ReceiverDocument>? = null,
    var receiverReferences: Map<String, DocumentReference>? = null,
    var description: String? = null,
    var date: Date? = null,
    var dueDate: Date? = null,
    var currencyId: String? = null,
    var value: Double? = null,
    var paidValue: Double? = null,
    var status: Int? = null,
    var createdBy: DocumentReference? = null,
    var updatedBy: DocumentReference? = null
) : BaseDocument() {

    /**
     * The getter always returns value, so the backing field and the excluded setter have no effect
     * on reads.
     */
    @get:Exclude
    @set:Exclude
    var amount: Double? = null
        get() = value

    @get:Exclude
    @set:Exclude
    var amountPaid: Double? = null
        get() = paidValue

    /**
     * A null value or paidValue counts as 0; for example, value 100 and paidValue 30 give 70.
     */
    @get:Exclude
    @set:Exclude
    var ramaining: Double? = null
        get() = (value ?: 0.0) - (paidValue ?: 0.0)

    @get:Exclude
    @set:Exclude
    var isEmitter = false

    /**
     * Takes the first key in the map's iteration order; an empty, non-null map makes first()
     * throw.
     */
    @get:Exclude
    @set:Exclude
    var firstReceiver: ReceiverDocument? = null
        get() {
            return this.receivers?.let { receivers ->
                val firstKey = this.receivers?.keys?.first()
                receivers[firstKey]
            }
        }

    val getPercentage: Double
        @Exclude
        get() {

            val total = value ?: 0.0
            val paid = paidValue ?: 0.0

            return (paid * 100) / total
        }

    override fun toString(): String {
        return "LoanDocument(emitter=$emitter, receivers=$receivers, receiverReferences=$receiverReferences, description=$description, date=$date, dueDate=$dueDate, currencyId=$currencyId, value=$value, paidValue=$paidValue, status=$status, createdBy=$createdBy, updatedBy=$updatedBy)"
    }

    /**
     * Field and collection names used when reading and writing loans.
     */
    companion object {
        const val COLLECTION = "loans"
        const val RECEIVER_REFERENCES = "receiverReferences"
        const val CREATED_AT = "createdAt"
        const val PAID_VALUE = "paidValue"
        const val EMITTER = "emitter"
        const val STATUS = "status"
    }
}
