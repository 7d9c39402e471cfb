// Stand-in written for this project (part of the in-memory Firestore replacement in stubs/):
// receives the snapshots of a document or query listener on the main thread.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
