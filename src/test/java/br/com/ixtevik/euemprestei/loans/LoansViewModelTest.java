package br.com.ixtevik.euemprestei.loans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import br.com.ixtevik.euemprestei.auth.presenter.LoanListSource;
import br.com.ixtevik.euemprestei.auth.presenter.PreferencesPresenter;
import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.UserPreferences;
import br.com.ixtevik.euemprestei.data.firestore.LoanRepository;
import br.com.ixtevik.euemprestei.data.firestore.SharedPreferencesUserStore;
import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.ReceiverDocument;
import br.com.ixtevik.euemprestei.document.UserDocument;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The lent and borrowed tabs' loans, through LoanListSource on the in-memory Firestore. */
@RunWith(RobolectricTestRunner.class)
public class LoansViewModelTest {

    private SharedPreferencesUserStore session;
    private LoanRepository repository;
    private DocumentReference me;
    private DocumentReference friend;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        session = new SharedPreferencesUserStore(context.getSharedPreferences("session", Context.MODE_PRIVATE));
        me = FirebaseFirestore.getInstance().document("profiles/me");
        friend = FirebaseFirestore.getInstance().document("profiles/ana");
        UserDocument user = new UserDocument();
        user.setProfile(me);
        session.setUser(user);
        repository = new LoanRepository();
        save("lentOld", me, friend, 1, 100);
        save("lentNew", me, friend, 1, 300);
        save("lentPaid", me, friend, 2, 200);
        save("borrowed", friend, me, 1, 50);
    }

    private void save(String description, DocumentReference emitter, DocumentReference receiver, int status, long time) {
        Loan loan = new Loan();
        loan.setDescription(description);
        loan.setEmitter(new Emitter("emitter", null, emitter));
        loan.setReceivers(Collections.singletonMap(receiver.getId(), new ReceiverDocument("receiver", null, receiver)));
        loan.setReceiverReferences(Collections.singletonMap(receiver.getId(), receiver));
        loan.setValue(10.0);
        loan.setStatus(status);
        loan.setCreatedAt(new Date(time));
        repository.getCollection().document(description).set(loan);
    }

    private List<String> load(boolean emitter) {
        LoansViewModel viewModel = new LoansViewModel(new LoanListSource(session, repository),
                Schedulers.trampoline(), Schedulers.trampoline());
        viewModel.loadLoans(emitter);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> descriptions = new ArrayList<>();
        for (Loan loan : ((Result.Success<List<Loan>>) viewModel.getLoans().getValue()).getValue()) {
            descriptions.add(loan.getDescription());
        }
        return descriptions;
    }

    @Test
    public void eachTabListsItsOpenLoansNewestFirst() {
        assertEquals("[lentNew, lentOld]", load(true).toString());
        assertEquals("[borrowed]", load(false).toString());
    }

    @Test
    public void showCompletedPreferenceAddsAndRemovesPaidLoans() {
        PreferencesPresenter preferences = new PreferencesPresenter(session);
        preferences.onNotification(new UserPreferences(true));
        assertEquals("[lentNew, lentPaid, lentOld]", load(true).toString());
        preferences.onNotification(new UserPreferences(false));
        assertEquals("[lentNew, lentOld]", load(true).toString());
    }
}
