package br.com.ixtevik.euemprestei.presentation.loan.add;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import br.com.ixtevik.euemprestei.auth.presenter.AddTransactionUseCaseImpl;
import br.com.ixtevik.euemprestei.auth.presenter.BalanceCheckPresenter;
import br.com.ixtevik.euemprestei.auth.presenter.LoanCreator;
import br.com.ixtevik.euemprestei.core.extensions.ContextUtilsKt;
import br.com.ixtevik.euemprestei.data.firestore.FirestoreTransactionRepository;
import br.com.ixtevik.euemprestei.data.firestore.LoanRepository;
import br.com.ixtevik.euemprestei.data.firestore.ProfileRepository;
import br.com.ixtevik.euemprestei.data.firestore.SharedPreferencesUserStore;
import br.com.ixtevik.euemprestei.document.Currency2;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.LoanType;
import br.com.ixtevik.euemprestei.document.ProfileDocument;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import br.com.ixtevik.euemprestei.document.UserDocument;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddLoanPresenterImplTest {
    private final List<String> calls = new ArrayList<>();
    private final Object[] shown = new Object[1];
    private String description = "";

    /** The form: the default currency is the device country's; a missing description is reported, then the loan and its first transaction are stored. */
    @Test
    public void savesTheLoanWithItsFirstTransactionOnceTheFormIsComplete() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        SharedPreferencesUserStore session = new SharedPreferencesUserStore(RuntimeEnvironment.getApplication().getSharedPreferences("app", 0));
        session.setUser(new UserDocument(db.document("profiles/me")));
        session.setLoading(true);
        AddLoanPresenterImpl presenter = new AddLoanPresenterImpl(
                new LoanCreator(session, new LoanRepository(), new ProfileRepository()),
                new AddTransactionUseCaseImpl(new FirestoreTransactionRepository(), new LoanRepository()),
                new BalanceCheckPresenter(session));
        presenter.attachView((AddLoanView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AddLoanView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    switch (method.getName()) {
                        case "getCurrencyJson": return ContextUtilsKt.loadJson(RuntimeEnvironment.getApplication(), "moedas.json");
                        case "getValue": return 12.5;
                        case "getDescription": return description;
                        case "getDateText": return "05/03/2030";
                        case "showCurrency": shown[0] = args[0]; return null;
                        default: return null;
                    }
                }));

        presenter.loadDefaultCurrency();
        assertEquals("USD", ((Currency2) shown[0]).getCurrencyId());
        presenter.setEmitter(true);
        ProfileDocument ana = new ProfileDocument("Ana", null, null, null, null, null);
        ana.setReference(db.document("profiles/ana"));
        presenter.selectFriends(Collections.singletonList(ana));

        calls.clear();
        presenter.loadLoggedUser();
        assertEquals(List.of("showLoading", "showUserLoading", "getDescription", "getDateText", "getValue",
                "hideLoading", "enableSaveButton", "showTransactionError"), calls);

        description = "Lunch";
        presenter.loadLoggedUser();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("showTransactionSaved", calls.get(calls.size() - 1));
        Task<QuerySnapshot> loans = db.collection("loans").get();
        shadowOf(getMainLooper()).idle();
        DocumentSnapshot stored = loans.getResult().getDocuments().get(0);
        Loan loan = stored.toObject(Loan.class);
        assertEquals("USD", loan.getCurrencyId());
        assertEquals(12.5, loan.getValue(), 0);
        assertEquals(db.document("profiles/me"), loan.getEmitter().getProfile());
        assertEquals(db.document("profiles/ana"), loan.getReceiverReferences().get("ana"));
        Task<QuerySnapshot> transactions = db.collection(stored.getReference().getPath() + "/transactions").get();
        shadowOf(getMainLooper()).idle();
        TransactionDocument first = transactions.getResult().getDocuments().get(0).toObject(TransactionDocument.class);
        assertEquals(Integer.valueOf(LoanType.LOAN.getType()), first.getType());
    }
}
