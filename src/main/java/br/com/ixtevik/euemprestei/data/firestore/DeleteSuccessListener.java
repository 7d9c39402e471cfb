package br.com.ixtevik.euemprestei.data.firestore;

import io.reactivex.SingleEmitter;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Completes the delete Single with true. Failures arrive as errors instead, so false is never
 * emitted.
 */
final class DeleteSuccessListener<TResult>
implements OnSuccessListener<Void> {
    final SingleEmitter $singleEmitter;

    DeleteSuccessListener(SingleEmitter $singleEmitter) {
        this.$singleEmitter = $singleEmitter;
    }

    @Override
    public final void onSuccess(Void it) {
        this.$singleEmitter.onSuccess(Boolean.TRUE);
    }
}
