package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

import br.com.ixtevik.euemprestei.document.UserDocument;

public interface LoanDetailsManager {

    /**
     * sync returns nothing. The user document or the failure arrives through LoanDetailsCallback.
     */
    void sync();

    void setCallback(LoanDetailsCallback callback);

    interface LoanDetailsCallback {
        void onSynced(@NonNull UserDocument user);

        void onSyncError(@NonNull Exception exception);
    }
}
