/*
 * Lets disposing the loan-list Observable from LoanRepository.observeLoans remove its Firestore
 * query listener by calling remove on the stored registration.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import com.google.firebase.firestore.ListenerRegistration;

import io.reactivex.functions.Cancellable;

final class LoanQueryCancellation
implements Cancellable {
    final ListenerRegistration registration;

    LoanQueryCancellation(ListenerRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void cancel() {
        this.registration.remove();
    }
}
