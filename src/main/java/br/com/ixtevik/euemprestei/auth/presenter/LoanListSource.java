/*
 * Builds a live stream of the signed-in user's loans from one side only: either the loans they
 * emitted or the loans they received, chosen by the load params. The chosen query is observed
 * through the repository, and each emitted list passes through EmitterProfileMapper, so every loan
 * also carries the emitter flag. Without a user profile the call throws UserNotLoggedInException
 * right away.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Query;

import io.reactivex.Observable;

import java.util.List;

import br.com.ixtevik.euemprestei.data.firestore.LoanReferenceRepository;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.LoanListLoader;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.LoanStatus;
import br.com.ixtevik.euemprestei.document.UserDocument;

import kotlin.NoWhenBranchMatchedException;

import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;

public final class LoanListSource implements LoanListLoader {

    private final UserSessionState settingsRepository;
    private final LoanReferenceRepository loanRepository;

    @Override
    public Observable<List<Loan>> loadLoans(LoadParams params) {
        UserDocument user = settingsRepository.getUser();
        final DocumentReference profile = user != null ? user.getProfile() : null;
        if (profile != null) {
            boolean emitter = params.isEmitter();
            Query query;
            // True selects loans emitted by the user, false selects loans received by them.
            if (emitter) {
                query = loanRepository.queryByEmitter(profile);
            } else {
                if (emitter) {
                    throw (new NoWhenBranchMatchedException());
                }

                query = loanRepository.queryByReceiver(profile);
            }

            // Unless all loans are to be shown, the status filter is added to whichever query was
            // chosen, so only unpaid loans are listed.
            if (!settingsRepository.canShowAllLoans()) {
                query = query.whereEqualTo("status", LoanStatus.UNPAID.getStatus());
            }

            // The mapper gets the same profile that built the query, so the flags are computed
            // against the profile that selected the loans.
            return loanRepository.observeLoans(query).map(new EmitterProfileMapper(profile));
        } else {
            // Thrown synchronously from loadLoans, not delivered through the stream; the outer
            // throw only satisfies the compiler.
            throw LoanListSource.<RuntimeException>sneakyThrow(UserNotLoggedInException.INSTANCE);
        }
    }

    public LoanListSource(UserSessionState settingsRepository,
                           LoanReferenceRepository loanRepository) {
        this.settingsRepository = settingsRepository;
        this.loanRepository = loanRepository;
    }

    // Rethrows the exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
