/*
 * Bridges a failed delete task into RxJava. The listener holds the Single's emitter and reports
 * the task's exception through it, which ends the subscription with an error.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import io.reactivex.SingleEmitter;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Ends the delete Single with the store's exception as its error.
 */
final class LoanDeleteFailureListener
implements OnFailureListener {
    final SingleEmitter emitter;

    LoanDeleteFailureListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onFailure(Exception it) {
        this.emitter.onError(it);
    }
}
