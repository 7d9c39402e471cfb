/*
 * Computes, once rather than as a stream, the remaining value summed over the loans the signed-in
 * user emitted and over the loans they received, plus the difference of the two. It runs the
 * emitted-by and received-by queries once and waits for both. QuerySnapshotMapper turns the
 * snapshots into loans, which are grouped by whether the user is the emitter, and each group is
 * summed with RemainingValueFunction. The result or failure goes to the callback set through
 * setCallback. That callback is read at delivery time, so it may be set after load as long as this
 * happens before the queries finish.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;
import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoanAmountsLoader;
import br.com.ixtevik.euemprestei.loan.model.LoanAmounts;
import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.UserDocument;

import kotlin.jvm.internal.Intrinsics;

public final class LoanSummaryLoader implements LoanAmountsLoader {

    private final LoanReferenceRepository loansRepository;
    /**
     * May be null; a result or error that arrives while it is null is dropped.
     */
    private LoanAmountsLoader.LoanAmountsCallback listener;
    private final UserSessionState settingsRepository;

    @Override
    public void load() throws UserNotLoggedInException {
        // The profile is read once here and captured for the grouping in the success listener.
        final UserDocument user = this.settingsRepository.getUser();
        final DocumentReference profile = user != null ? user.getProfile() : null;
        if (profile != null) {
            // Both one-time queries run without a status filter. whenAllSuccess fails if either
            // query fails, and that failure reaches onFailure below instead of the success branch.
            Tasks.whenAllSuccess(
                    loansRepository.queryByEmitter(profile).get(),
                    loansRepository.queryByReceiver(profile).get())
                    .continueWith(QuerySnapshotMapper.instance)
                    .addOnFailureListener(new OnFailureListener() {
                @Override
                public final void onFailure(Exception it) {
                    LoanAmountsCallback callback = getListener();
                    if (callback != null) {
                        callback.onError(it);
                    }

                }
            })
                    .addOnSuccessListener(new OnSuccessListener<List<Loan>>() {
                        @Override
                        public final void onSuccess(List<Loan> list) {
                            Map groupedLoans;
                            if (list != null) {
                                // Groups the loans by whether the current user is their emitter.
                                Map groups = new LinkedHashMap();
                                Iterator iterator = list.iterator();

                                while(iterator.hasNext()) {
                                    Object element = iterator.next();
                                    Loan loan = (Loan)element;
                                    Emitter emitter = loan.getEmitter();
                                    // Keys are Boolean.TRUE for loans whose emitter profile equals
                                    // the user's and Boolean.FALSE for the rest, including loans
                                    // with no emitter.
                                    Boolean isEmitter = Intrinsics.areEqual(emitter != null ? emitter.getProfile() : null, profile);
                                    Object group = groups.get(isEmitter);
                                    if (group == null) {
                                        group = new ArrayList();
                                        groups.put(isEmitter, group);
                                    }

                                    ((List)group).add(element);
                                }

                                groupedLoans = groups;
                            } else {
                                groupedLoans = null;
                            }

                            // A null list from the mapper becomes an empty map, so both totals
                            // come out as 0.0.
                            Map loansGroupedByEmitter = groupedLoans != null ? groupedLoans : MapsKt.emptyMap();
                            RemainingValueFunction remainingValue = RemainingValueFunction.instance;
                            // A side with no loans has no map entry, and the empty list used in
                            // its place sums to 0.0.
                            List emitterLoans = (List) loansGroupedByEmitter.get(Boolean.TRUE);
                            double emitterTotal = 0.0;
                            for (Iterator values = kotlin.sequences.SequencesKt.map(kotlin.collections.CollectionsKt.asSequence(emitterLoans == null ? kotlin.collections.CollectionsKt.emptyList() : emitterLoans), remainingValue)
                                    .iterator(); values.hasNext();) {
                                Number number = (Number) values.next();
                                emitterTotal += number.doubleValue();
                            }
                            List receiverLoans = (List) loansGroupedByEmitter.get(Boolean.FALSE);
                            double receiverTotal = 0.0;
                            for (Iterator values = kotlin.sequences.SequencesKt.map(kotlin.collections.CollectionsKt.asSequence(receiverLoans == null ? kotlin.collections.CollectionsKt.emptyList() : receiverLoans), remainingValue)
                                    .iterator(); values.hasNext();) {
                                Number number = (Number) values.next();
                                receiverTotal += number.doubleValue();
                            }
                            // Example: emitted loans with remaining values 100 and 30 give
                            // emitterTotal 130, and one received loan with 50 remaining gives
                            // receiverTotal 50; the amounts then hold 80, then 50, then 130.
                            LoanAmounts amounts = new LoanAmounts(
                                    "",
                                    emitterTotal - receiverTotal,
                                    receiverTotal,
                                    emitterTotal
                                    );
                            LoanAmountsCallback callback = getListener();
                            if (callback != null) {
                                callback.onLoanAmountsLoaded(amounts);
                            }

                        }
                    });
        } else {
            // Thrown directly, before any query runs; the method declares it.
            throw UserNotLoggedInException.INSTANCE;
        }
    }

    @Override
    public void setCallback(LoanAmountsLoader.LoanAmountsCallback listener) {
        this.listener = listener;
    }

    public LoanAmountsLoader.LoanAmountsCallback getListener() {
        return this.listener;
    }

    public LoanSummaryLoader(UserSessionState settingsRepository,
                      LoanReferenceRepository loansRepository) {
        this.settingsRepository = settingsRepository;
        this.loansRepository = loansRepository;
    }

}
