// Part of the in-memory Firestore replacement written for this project (stubs/): a collection,
// queried as a whole, that hands out references to its documents.
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.Collections;

public class CollectionReference extends Query {
    private static final String ID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, Collections.<Object[]>emptyList(), Collections.<String>emptyList());
    }

    /** A reference under a new random 20-character id; nothing is stored until it is set. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARACTERS.charAt(RANDOM.nextInt(ID_CHARACTERS.length())));
        }
        return document(id.toString());
    }

    /**
     * Firestore throws IllegalArgumentException for an id whose path does not name a document;
     * this stub joins any id without checking it.
     */
    public DocumentReference document(String id) {
        return firestore.document(path + "/" + id);
    }
}
