// Stand-in written for this project (part of the in-memory Firestore replacement in stubs/):
// returned by addSnapshotListener; remove() stops further snapshots.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
