/*
 * Maps a Firestore user document whose one declared stored field is the profile reference.
 */
package br.com.ixtevik.euemprestei.document

import br.com.ixtevik.euemprestei.core.base.BaseDocument
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class UserDocument(
        var profile: DocumentReference? = null
): BaseDocument() {

    companion object {
        const val COLLECTION = "users"
    }

    /**
     * Every property below is excluded both ways, so Firestore ignores them and a freshly loaded
     * UserDocument keeps these defaults.
     */
    @get:Exclude
    @set:Exclude
    var canShowAllLoans: Boolean = false

    @get:Exclude
    @set:Exclude
    var isAnonymouts: Boolean = false

    @get:Exclude
    @set:Exclude
    var name: String? = null

    @get:Exclude
    @set:Exclude
    var email: String? = null
}
