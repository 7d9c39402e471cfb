package br.com.ixtevik.euemprestei.contract;

import androidx.annotation.NonNull;

public interface SyncManager {
    /**
     * start returns nothing. Completion and errors arrive only through SyncCallback.
     */
    void start();

    void setCallback(SyncCallback callback);

    interface SyncCallback {
        void onSyncError(@NonNull Exception exception);
        void onSynced();
    }
}
