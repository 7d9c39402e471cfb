/*
 * Bridges a successful delete task into RxJava by holding the Single's emitter and signalling
 * success through it; the task's Void result is ignored.
 */
package br.com.ixtevik.euemprestei.data.firestore;

import io.reactivex.SingleEmitter;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Completes the delete Single with true. Failures arrive as errors instead, so false is never
 * emitted.
 */
final class LoanDeleteSuccessListener
implements OnSuccessListener<Void> {
    final SingleEmitter emitter;

    LoanDeleteSuccessListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(Void it) {
        this.emitter.onSuccess(Boolean.TRUE);
    }
}
