/*
 * Holds a receiver's display name, photo and a reference to its profile document.
 */
package br.com.ixtevik.euemprestei.document

import com.google.firebase.firestore.DocumentReference

data class ReceiverDocument(var name: String? = null,
                       var photo: String? = null,
                       var profile: DocumentReference? = null)
