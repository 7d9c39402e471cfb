/*
 * Firestore document for a user's friend that is kept in the "friends" collection and can be
 * turned into a ProfileDocument. The isSelected flag is kept only in memory.
 */
package br.com.ixtevik.euemprestei.document

import br.com.ixtevik.euemprestei.core.base.BaseDocument
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class Friend(
    var name: String? = null,
    var email: String? = null,
    var photo: String? = null,
    var phone: String? = null,
    var createdBy: DocumentReference? = null
) : BaseDocument() {

    /**
     * Both accessors are excluded, so Firestore never reads or writes this flag.
     */
    @get:Exclude
    @set:Exclude
    var isSelected = false

    /**
     * Copies name, email, photo and phone by position, then copies id and reference; createdBy is
     * not carried over.
     */
    fun mapperToProfile(): ProfileDocument {
        return ProfileDocument(name, email, photo, phone).apply {
            // The this@Friend label is needed because, inside apply, a bare id would refer to the
            // new profile's own id.
            id = this@Friend.id
            reference = this@Friend.reference
        }
    }

    override fun toString(): String {
        return "FriendDocument(name=$name, email=$email, photo=$photo, phone=$phone, createdBy=$createdBy)"
    }

    companion object {
        const val COLLECTION = "friends"
        const val NAME = "name"
    }
}
