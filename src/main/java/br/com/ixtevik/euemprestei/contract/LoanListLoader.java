package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.document.Loan;

import java.util.List;

public interface LoanListLoader {

    io.reactivex.Observable<List<Loan>> loadLoans(@NonNull LoadParams params);

    /**
     * Immutable holder of the flag passed to loadLoans: true lists the loans the user emitted, false
     * the loans the user received.
     */
    public static final class LoadParams {
        private final boolean emitter;

        public final boolean isEmitter() {
            return this.emitter;
        }

        public LoadParams(boolean emitter) {
            this.emitter = emitter;
        }
    }
}
