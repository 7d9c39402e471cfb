// In-memory replacement for Cloud Firestore, written for this project (stubs/): documents are held
// as maps under their paths for as long as the process runs; writes are visible to the next read
// at once, and results and listener snapshots are delivered on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static Object owner;

    /** Document data by full path ("loans/abc"), kept in path order. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * One store per application object: it lives as long as the process, and a Robolectric test,
     * which gets a new application, starts with an empty store.
     */
    public static synchronized FirebaseFirestore getInstance() {
        // A new empty store is made whenever the application object changes, so data lives only in
        // memory for that application; the real getInstance returns the default app's instance,
        // whose data the backend keeps.
        Object application = currentApplication();
        if (instance == null || owner != application) {
            instance = new FirebaseFirestore();
            owner = application;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public CollectionReference collection(String path) {
        checkPath(path, 1);
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String path) {
        checkPath(path, 0);
        return new DocumentReference(this, path);
    }

    /** A collection path has an odd number of segments, a document path an even one. */
    static void checkPath(String path, int parity) {
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "): a segment is empty");
            }
        }
        if (segments.length % 2 != parity) {
            throw new IllegalArgumentException("Invalid path (" + path + "): wrong number of segments for a "
                    + (parity == 1 ? "collection" : "document"));
        }
    }

    synchronized Map<String, Object> read(String path) {
        return documents.get(path);
    }

    /** The documents directly in the query's collection that it matches, in the query's order. */
    synchronized List<QueryDocumentSnapshot> run(Query query) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = query.path + "/";
        // '0' is the character after '/', so the sub map holds every path under the collection.
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, query.path + "0").entrySet()) {
            String path = entry.getKey();
            if (path.indexOf('/', prefix.length()) < 0 && query.matches(entry.getValue())) {
                result.add(new QueryDocumentSnapshot(new DocumentReference(this, path), entry.getValue()));
            }
        }
        query.sort(result);
        return result;
    }

    /** Stores data under path (null deletes it) and tells the listeners that the change touches. */
    synchronized void write(String path, Map<String, Object> data) {
        Map<String, Object> old = data == null ? documents.remove(path) : documents.put(path, data);
        String collection = path.substring(0, path.lastIndexOf('/'));
        for (Registration registration : new ArrayList<>(registrations)) {
            boolean touched = registration.document != null
                    ? registration.document.getPath().equals(path)
                    : registration.query.path.equals(collection)
                            && (registration.query.matches(old) || registration.query.matches(data));
            if (touched) {
                registration.fire();
            }
        }
    }

    /** Registers a listener on a query or a document; it gets the current state first. */
    synchronized ListenerRegistration listen(Query query, DocumentReference document, EventListener<?> listener) {
        Registration registration = new Registration(query, document, listener);
        registrations.add(registration);
        registration.fire();
        return registration;
    }

    private final class Registration implements ListenerRegistration {
        final Query query;
        final DocumentReference document;
        final EventListener<Object> listener;
        volatile boolean removed;

        @SuppressWarnings("unchecked")
        Registration(Query query, DocumentReference document, EventListener<?> listener) {
            this.query = query;
            this.document = document;
            this.listener = (EventListener<Object>) listener;
        }

        /** Takes the snapshot now and hands it to the listener on the main thread. */
        void fire() {
            final Object snapshot = document != null ? document.snapshot() : query.snapshot();
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (!removed) {
                        // The error is always null here; the real store can pass a
                        // FirebaseFirestoreException, for example when permission is denied.
                        listener.onEvent(snapshot, null);
                    }
                }
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) {
                registrations.remove(this);
            }
        }
    }
}
