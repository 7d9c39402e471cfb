/*
 * Holds the name, photo and profile reference of a loan's emitter; toString labels it
 * EmitterDocument.
 */
package br.com.ixtevik.euemprestei.document

import com.google.firebase.firestore.DocumentReference

data class Emitter(
    var name: String? = null,
    var photo: String? = null,
    var profile: DocumentReference? = null
) {
    override fun toString(): String {
        return "EmitterDocument(name=$name, photo=$photo, profile=$profile)"
    }
}
