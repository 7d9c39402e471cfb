/*
 * Builds a live stream of every loan the signed-in user takes part in, on either side. It observes
 * one query for loans they emitted and one for loans they received, then merges the two with
 * CombinedLoanMapper. When the session does not allow showing all loans, both queries are first
 * narrowed to unpaid loans. A missing user or profile ends the call with UserNotLoggedInException.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Query;

import io.reactivex.Observable;

import java.util.List;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoanListRepository;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.LoanStatus;
import br.com.ixtevik.euemprestei.document.UserDocument;

import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;

public final class CombinedLoanSource implements LoanListRepository {

    private final UserSessionState settingsRepository;
    private final LoanReferenceRepository loansRepository;

    @Override
    public Observable<List<Loan>> getLoans() {
        UserDocument user = settingsRepository.getUser();
        final DocumentReference profile = user != null ? user.getProfile() : null;
        if (profile != null) {
            Query queryEmitter = loansRepository.queryByEmitter(profile);
            Query queryReceiver = loansRepository.queryByReceiver(profile);
            // The filter goes on both queries; narrowing only one would mix paid and unpaid loans
            // in the merged list.
            if (!settingsRepository.canShowAllLoans()) {
                LoanStatus unpaid = LoanStatus.UNPAID;
                queryEmitter = queryEmitter.whereEqualTo("status", unpaid.getStatus());
                queryReceiver = queryReceiver.whereEqualTo("status", unpaid.getStatus());
            }

            // combineLatest emits nothing until both queries have produced a list, then merges the
            // latest pair again each time either one changes.
            return Observable.combineLatest(loansRepository.observeLoans(queryEmitter), loansRepository.observeLoans(queryReceiver), new CombinedLoanMapper(profile));
        } else {
            // The exception is raised when getLoans is called, not delivered through the stream;
            // sneakyThrow throws it itself, and the outer throw only satisfies the compiler.
            throw CombinedLoanSource.<RuntimeException>sneakyThrow(UserNotLoggedInException.INSTANCE);
        }
    }

    public CombinedLoanSource(UserSessionState settingsRepository,
                           LoanReferenceRepository loansRepository) {
        this.settingsRepository = settingsRepository;
        this.loansRepository = loansRepository;
    }

    // Rethrows the exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
