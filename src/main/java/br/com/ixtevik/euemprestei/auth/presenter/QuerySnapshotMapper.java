/*
 * Turns the results of several finished Firestore queries into one list of loans, converting each
 * document with toObject in snapshot order, so the documents of the first query come first. It
 * returns null when the task has no result list.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import br.com.ixtevik.euemprestei.document.Loan;

final class QuerySnapshotMapper<TResult, TContinuationResult> implements Continuation<List<QuerySnapshot>, List<? extends Loan>> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final QuerySnapshotMapper instance = new QuerySnapshotMapper();

    @Override
    public final List<Loan> then(Task<List<QuerySnapshot>> task) {
        List<QuerySnapshot> snapshots = task.getResult();
        if (snapshots != null) {
            Iterable documents = kotlin.collections.CollectionsKt.flatten(snapshots);
            if (documents != null) {
                // The flattened list's size becomes the initial capacity; 10 applies only to
                // iterables without a known size.
                ArrayList<Loan> loans = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(documents, 10));
                for (QueryDocumentSnapshot snapshot : (Iterable<QueryDocumentSnapshot>) documents) {
                    loans.add(snapshot.toObject(Loan.class));
                }

                return loans;
            }
        }

        return null;
    }

    QuerySnapshotMapper() {
    }

}
