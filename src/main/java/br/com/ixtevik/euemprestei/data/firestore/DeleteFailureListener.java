package br.com.ixtevik.euemprestei.data.firestore;

import io.reactivex.SingleEmitter;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Ends the delete Single with the store's exception as its error.
 */
final class DeleteFailureListener
implements OnFailureListener {
    final SingleEmitter $singleEmitter;

    DeleteFailureListener(SingleEmitter $singleEmitter) {
        this.$singleEmitter = $singleEmitter;
    }

    @Override
    public final void onFailure(Exception it) {
        this.$singleEmitter.onError(it);
    }
}
