// Stand-in written for this project (part of the in-memory Firestore replacement in stubs/): the
// error type of snapshot listeners. The in-memory store does not fail, so it never hands one on.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
}
