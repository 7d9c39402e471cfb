/*
 * Joins the two loan lists emitted for one profile into a single list and marks on each loan
 * whether that profile is its emitter, for use as the combiner given to combineLatest.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import com.google.firebase.firestore.DocumentReference;

import java.util.List;

import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class CombinedLoanMapper implements BiFunction {
        final DocumentReference profile;

    public final List<Loan> apply(List<Loan> emitterLoans, List<Loan> receiverLoans) {
        // Emitter-side loans come first, then receiver-side ones; the list is new but holds the
        // same Loan objects, which are changed in place below.
        List<Loan> combinedList = (List<Loan>) kotlin.collections.CollectionsKt.flatten((List) kotlin.collections.CollectionsKt.listOf(new List[]{emitterLoans, receiverLoans}));

        for (Loan loan : combinedList) {
            Emitter emitter = loan.getEmitter();
            Boolean isEmitter = Intrinsics.areEqual(emitter != null ? emitter.getProfile() : null, this.profile);
            loan.setEmitter(isEmitter);
        }

        return combinedList;
    }

    @Override
    public Object apply(Object first, Object second) {
        return apply((List) first, (List) second);
    }

    CombinedLoanMapper(DocumentReference profile) {
        this.profile = profile;
    }
}
