/*
 * Lets disposing the single-loan Observable from LoanRepository.observeLoan remove its Firestore
 * document listener by calling remove on the stored registration.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import com.google.firebase.firestore.ListenerRegistration;

import io.reactivex.functions.Cancellable;

final class LoanDocumentCancellation
implements Cancellable {
    final ListenerRegistration registration;

    LoanDocumentCancellation(ListenerRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void cancel() {
        this.registration.remove();
    }
}
