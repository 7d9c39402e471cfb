package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.document.Loan;

import java.util.List;

public interface LoanListLoader {

    io.reactivex.Observable<List<Loan>> loadLoans(@NonNull LoadParams params);

    /**
     * Immutable holder for the refresh flag passed to loadLoans.
     */
    public static final class LoadParams {
        private final boolean refresh;

        public final boolean isRefresh() {
            return this.refresh;
        }

        public LoadParams(boolean refresh) {
            this.refresh = refresh;
        }
    }
}
