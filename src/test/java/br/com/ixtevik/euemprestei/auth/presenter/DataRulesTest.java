package br.com.ixtevik.euemprestei.auth.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import br.com.ixtevik.euemprestei.contract.AddTransactionUseCase;
import br.com.ixtevik.euemprestei.contract.LoanDetailsManager;
import br.com.ixtevik.euemprestei.contract.LoanListLoader;
import br.com.ixtevik.euemprestei.contract.LoanManager;
import br.com.ixtevik.euemprestei.contract.LoginManager;
import br.com.ixtevik.euemprestei.contract.PaymentManager;
import br.com.ixtevik.euemprestei.contract.RegistrationManager;
import br.com.ixtevik.euemprestei.contract.ReportManager;
import br.com.ixtevik.euemprestei.contract.SessionManager;
import br.com.ixtevik.euemprestei.contract.SyncManager;
import br.com.ixtevik.euemprestei.contract.TransactionManager;
import br.com.ixtevik.euemprestei.core.*;
import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.data.firestore.*;
import br.com.ixtevik.euemprestei.data.firestore2.UserSessionState;
import br.com.ixtevik.euemprestei.document.*;
import br.com.ixtevik.euemprestei.loan.data.LoanSubmitter;
import br.com.ixtevik.euemprestei.loan.model.LoanAmounts;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The use cases as the DI modules build them, on the Firestore and sign-in stubs. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final DocumentReference me = db.document("profiles/me");
    private final DocumentReference ana = db.document("profiles/ana");
    private final UserSessionState session = new SharedPreferencesUserStore(
            RuntimeEnvironment.getApplication().getSharedPreferences("app", 0));
    private final FirebaseAuthSource auth = new FirebaseAuthSource(FirebaseAuth.getInstance());
    private final LoanManager creator = new LoanCreator(session, new LoanRepository(), new ProfileRepository());
    private final TransactionManager transactions = new AddTransactionUseCaseImpl(
            new FirestoreTransactionRepository(), new LoanRepository());
    private final Map<String, Object> calls = new HashMap<>();
    private static final Integer UNPAID = LoanStatus.UNPAID.getStatus(), PAID = LoanStatus.PAID.getStatus();

    /** Records each callback by method name with its argument. */
    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    calls.put(method.getName(), args == null ? null : args[0]);
                    return null;
                });
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private <T> T read(DocumentReference reference, Class<T> type) {
        Task<DocumentSnapshot> task = reference.get();
        idle();
        return task.getResult().toObject(type);
    }

    private void logIn() {
        session.setUser(new UserDocument(me));
        session.setLoading(true);
    }

    /** A loan and its first transaction, as AddLoanPresenterImpl.onLoanCreated records it. */
    private Loan lend(DocumentReference from, DocumentReference to, double value) throws Exception {
        creator.setCallback(loan -> calls.put("loan", loan));
        creator.createLoan(new Emitter("E", null, from), new ReceiverDocument("R", null, to), "d", new Date(), null, "BRL", value);
        Loan loan = (Loan) calls.get("loan");
        transactions.createTransaction(transaction(loan.getId(), from, to, LoanType.LOAN.getType(), value));
        idle();
        return loan;
    }

    private TransactionDocument transaction(String loanId, DocumentReference from, DocumentReference to, Integer type, Double value) {
        TransactionDocument transaction = new TransactionDocument(from, to, value, "BRL", type, me);
        transaction.setLoanId(loanId);
        return transaction;
    }

    private TransactionDocument pay(Loan loan, double value) throws Exception {
        TransactionDocument payment = transaction(loan.getId(), me, ana, LoanType.PAIMENT.getType(), value);
        transactions.createTransaction(payment);
        idle();
        return payment;
    }

    @Test
    public void createLoanChecksEachFieldThenStoresLoanAndInitialTransaction() throws Exception {
        Emitter e = new Emitter("Me", null, me);
        ReceiverDocument r = new ReceiverDocument("Ana", null, ana);
        Date now = new Date();
        assertThrows(DomainException.UserNotLoggedInException.class, () -> creator.createLoan(e, r, "d", now, null, "BRL", 1.0));
        logIn();
        assertThrows(ValueNullException.class, () -> creator.createLoan(e, r, "d", now, null, "BRL", null));
        assertThrows(ValueNullException.class, () -> creator.createLoan(e, r, "d", now, null, "BRL", 0.0));
        assertThrows(EmitterNullException.class, () -> creator.createLoan(null, r, "d", now, null, "BRL", 1.0));
        assertThrows(ReceiverNullException.class, () -> creator.createLoan(e, null, "d", now, null, "BRL", 1.0));
        assertThrows(DescriptionEmptyException.class, () -> creator.createLoan(e, r, "", now, null, "BRL", 1.0));
        assertThrows(DateNullException.class, () -> creator.createLoan(e, r, "d", null, null, "BRL", 1.0));
        assertThrows(CurrencyNullException.class, () -> creator.createLoan(e, r, "d", now, null, "", 1.0));

        DocumentReference created = lend(me, ana, 100).getReference();
        Loan loan = read(created, Loan.class);
        assertEquals(UNPAID, loan.getStatus());
        assertEquals(0.0, loan.getPaidValue(), 0);
        assertEquals(ana, loan.getReceiverReferences().get("ana"));
        assertEquals(ana, loan.getReceivers().get("ana").getProfile());
        Task<QuerySnapshot> stored = db.collection(created.getPath() + "/transactions").get();
        idle();
        TransactionDocument first = stored.getResult().getDocuments().get(0).toObject(TransactionDocument.class);
        assertEquals(1, stored.getResult().getDocuments().size());
        assertEquals(Integer.valueOf(LoanType.LOAN.getType()), first.getType());
        assertEquals(100.0, first.getValue(), 0);
    }

    @Test
    public void paymentsRecomputePaidValueAndStatusAndDeletingOneUndoesIt() throws Exception {
        logIn();
        Loan loan = lend(me, ana, 100);
        assertThrows(EmitterNullException.class, () -> transactions.createTransaction(transaction(loan.getId(), null, ana, 1, 1.0)));
        assertThrows(ReceiverNullException.class, () -> transactions.createTransaction(transaction(loan.getId(), me, null, 1, 1.0)));
        assertThrows(LoanNullException.class, () -> transactions.createTransaction(transaction(null, me, ana, 1, 1.0)));
        assertThrows(TransactionTypeMissingException.class, () -> transactions.createTransaction(transaction(loan.getId(), me, ana, null, 1.0)));
        assertThrows(ValueNullException.class, () -> transactions.createTransaction(transaction(loan.getId(), me, ana, 1, null)));
        transactions.setCallback(record(TransactionManager.TransactionCallback.class));
        pay(loan, 40);
        assertTrue(calls.containsKey("onTransactionCreated"));
        assertEquals(UNPAID, read(loan.getReference(), Loan.class).getStatus());
        TransactionDocument last = pay(loan, 60);
        assertEquals(PAID, read(loan.getReference(), Loan.class).getStatus());

        AddTransactionUseCase remove = new RemoveTransactionUseCaseImpl(new FirestoreTransactionRepository(), new LoanRepository(),
                Schedulers.trampoline(), Schedulers.trampoline(), null, null, 48, null);
        remove.execute(new AddTransactionUseCase.Params(loan.getId(), last), done -> {
            calls.put("removed", done);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        idle();
        assertEquals(Boolean.TRUE, calls.get("removed"));
        Loan after = read(loan.getReference(), Loan.class);
        assertEquals(40.0, after.getPaidValue(), 0);
        assertEquals(UNPAID, after.getStatus());
    }

    @Test
    public void summaryTotalsAndUnpaidOnlyFilter() throws Exception {
        logIn();
        pay(lend(me, ana, 100), 40);
        lend(ana, me, 25);
        pay(lend(me, ana, 10), 10);
        ReportManager summary = new LoanSummaryLoader(session, new LoanRepository());
        summary.setCallback(record(ReportManager.ReportCallback.class));
        summary.load();
        idle();
        LoanAmounts amounts = (LoanAmounts) calls.get("onReport");
        assertEquals(60.0, amounts.getFee(), 0);
        assertEquals(25.0, amounts.getInterest(), 0);
        assertEquals(35.0, amounts.getPrincipal(), 0);

        List<List<Loan>> lists = new ArrayList<>();
        new CombinedLoanSource(session, new LoanRepository()).getLoans().subscribe(lists::add);
        new LoanListSource(session, new LoanRepository()).loadLoans(new LoanListLoader.LoadParams(true)).subscribe(lists::add);
        session.setRegistered(true);
        new CombinedLoanSource(session, new LoanRepository()).getLoans().subscribe(lists::add);
        idle();
        assertEquals(3, lists.size());
        assertTrue(lists.get(0).get(0).isEmitter() && !lists.get(0).get(1).isEmitter());
        assertEquals(2, lists.get(0).size());
        assertEquals(1, lists.get(1).size());
        assertEquals(3, lists.get(2).size());
    }

    @Test
    public void signUpSignOutSignInAnonymousAndPasswordReset() throws Exception {
        RegistrationManager signUp = new ProfileManager(auth, new ProfileRepository(), new UserRepository(), session);
        signUp.setCallback(record(RegistrationManager.RegistrationCallback.class));
        assertThrows(DomainException.EmptyNameException.class, () -> signUp.register("", "ana@x.com", "secret", ""));
        assertThrows(DomainException.EmptyEmailException.class, () -> signUp.register("Ana", "", "secret", ""));
        assertThrows(DomainException.InvalidEmailException.class, () -> signUp.register("Ana", "ana@", "secret", ""));
        assertThrows(DomainException.ShortPhoneException.class, () -> signUp.register("Ana", "ana@x.com", "secret", "123"));
        assertThrows(DomainException.EmptyPasswordException.class, () -> signUp.register("Ana", "ana@x.com", "", ""));
        signUp.register("Ana", "ana@x.com", "secret", "5511999998888");
        idle();
        assertTrue(calls.containsKey("onRegistered"));
        DocumentReference profile = session.getUser().getProfile();
        assertEquals("5511999998888", read(profile, ProfileDocument.class).getPhone());
        signUp.register("Ana", "ana@x.com", "secret", "");
        idle();
        assertTrue(calls.get("onError") instanceof com.google.firebase.auth.FirebaseAuthUserCollisionException);

        SyncManager signOut = new LogoutPresenter(auth, session);
        signOut.setCallback(record(SyncManager.SyncCallback.class));
        signOut.start();
        assertTrue(calls.containsKey("onSynced"));
        assertNull(session.getUser());
        PaymentManager userCheck = new BalanceCheckPresenter(session);
        userCheck.setCallback(record(PaymentManager.PaymentCallback.class));
        userCheck.cancel();
        assertSame(DomainException.UserNotLoggedInException.INSTANCE, calls.get("onError"));

        LoginManager signIn = new EmailLoginPresenter(auth, session, new UserRepository());
        signIn.setCallback(record(LoginManager.LoginCallback.class));
        assertThrows(DomainException.EmptyEmailException.class, () -> signIn.login("", "secret"));
        assertThrows(DomainException.InvalidEmailException.class, () -> signIn.login("ana@", "secret"));
        assertThrows(DomainException.EmptyPasswordException.class, () -> signIn.login("ana@x.com", ""));
        signIn.login("ana@x.com", "wrong");
        idle();
        assertTrue(calls.get("onError") instanceof com.google.firebase.auth.FirebaseAuthInvalidCredentialsException);
        signIn.login("ana@x.com", "secret");
        idle();
        assertEquals(profile, ((UserDocument) calls.get("onLogin")).getProfile());
        userCheck.cancel();
        assertEquals(profile, ((UserDocument) calls.get("onUserLoaded")).getProfile());

        SessionManager reset = new UserLookupUseCaseImpl(auth);
        reset.setCallback(record(SessionManager.SessionCallback.class));
        reset.authenticate("ana@x.com");
        idle();
        assertTrue(calls.containsKey("onSuccess"));
        calls.clear();
        reset.authenticate("bob@x.com");
        idle();
        assertTrue(calls.containsKey("onError"));

        LoanDetailsManager anonymous = new LoginPresenter(auth, session, new UserRepository(), new ProfileRepository());
        anonymous.setCallback(record(LoanDetailsManager.LoanDetailsCallback.class));
        anonymous.sync();
        idle();
        assertTrue(((UserDocument) calls.get("onSynced")).isAnonymouts());
        assertTrue(session.getUser().isAnonymouts());
        assertFalse(profile.equals(session.getUser().getProfile()));
    }

    @Test
    public void addFriendValidatesThenLinksAMatchingProfileOrCreatesOne() throws Exception {
        ProfileDocument anaProfile = new ProfileDocument("Ana", "ana@x.com", null, null, null, null);
        anaProfile.setId("ana");
        new ProfileRepository().add(anaProfile, null);
        idle();
        ProfileDocument meProfile = new ProfileDocument("Me", "me@x.com", null, null, null, null);
        meProfile.setId("me");
        new ProfileRepository().add(meProfile, null);
        logIn();
        LoanSubmitter friends = new FriendInteractorImpl(session, new ProfileRepository(), new FirestoreFriendRepository());
        friends.setListener(record(LoanSubmitter.Listener.class));
        assertThrows(DomainException.EmptyNameException.class, () -> friends.submit(new Friend()));
        assertThrows(DomainException.InvalidEmailException.class, () -> friends.submit(new Friend("Bob", "bob@", null, null, null)));
        assertThrows(DomainException.ShortPhoneException.class, () -> friends.submit(new Friend("Bob", null, null, "123", null)));

        friends.submit(new Friend("Ana", "ana@x.com", null, null, null));
        idle();
        assertEquals("ana", ((Friend) calls.get("onSuccess")).getId());
        assertEquals("Ana", read(db.document("profiles/me/friends/ana"), Friend.class).getName());
        assertEquals("Me", read(db.document("profiles/ana/friends/me"), Friend.class).getName());
        assertEquals(me, read(ana, ProfileDocument.class).getFriendReferences().get("me"));

        friends.submit(new Friend("Bob", "bob@x.com", null, null, null));
        idle();
        String bob = ((Friend) calls.get("onSuccess")).getId();
        assertEquals("bob@x.com", read(db.document("profiles/" + bob), ProfileDocument.class).getEmail());
        assertEquals(db.document("profiles/" + bob), read(me, ProfileDocument.class).getFriendReferences().get(bob));

        // Bob signing up later takes over the profile made for him.
        new ProfileManager(auth, new ProfileRepository(), new UserRepository(), session).register("Bob", "bob@x.com", "secret", "");
        idle();
        assertEquals(bob, session.getUser().getProfile().getId());
    }
}
