/*
 * Adapts a Firestore listener registration to RxJava's Cancellable, so that disposing an emitter
 * removes the snapshot listener tied to it.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import com.google.firebase.firestore.ListenerRegistration;

import io.reactivex.functions.Cancellable;

final class ListenerCancellable implements Cancellable {
    private final ListenerRegistration registration;

    @Override
    public final void cancel() {
        this.registration.remove();
    }

    ListenerCancellable(ListenerRegistration registration) {
        super();
        this.registration = registration;
    }
}
