/*
 * Maps a Firestore profile document holding contact fields, a user reference and friend profile
 * references keyed by document id, and can turn itself into a Friend.
 */
package br.com.ixtevik.euemprestei.document

import br.com.ixtevik.euemprestei.core.base.BaseDocument
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class ProfileDocument(
        var name: String? = null,
        var email: String? = null,
        var photo: String? = null,
        var phone: String? = null,
        var user: DocumentReference? = null,
        var friendReferences: MutableMap<String, DocumentReference>? = null
) : BaseDocument() {

    companion object {
        const val COLLECTION = "profiles"

        const val EMAIL = "email"

        const val FRIEND_REFERENCES = "friendReferences"

        const val FRIENDS = "friends"

        const val PHONE = "phone"
    }

    /**
     * Creates the map on first use, so friendReferences is non-null after any call, even with a
     * null reference; keying by document id means adding one reference twice keeps a single entry.
     */
    fun addFriendReference(reference: DocumentReference?) {

        this.friendReferences = (this.friendReferences ?: mutableMapOf()).also { map ->
            reference
                    ?.also { friendReference ->

                        val id = friendReference.id
                        id?.let { friendId ->

                            map[friendId] = friendReference
                        }
                    }
        }
    }

    /**
     * Also carries over id and reference, so the Friend still points to its stored profile.
     */
    fun mapperToFriend() = Friend(
            name,
            email,
            photo,
            phone).also {

        it.id = this.id
        it.reference = this.reference
    }
}
