/*
 * Exercises the loan, transaction, user-check and friend use cases against Firestore and Firebase
 * Auth under Robolectric, all sharing one SharedPreferences-backed session. Callbacks are captured
 * with dynamic proxies into the calls map, keyed by method name, so an assertion reads the last
 * argument a callback got. Tests that write to Firestore idle the main looper before reading back.
 * logIn must come before any call that needs a session.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import br.com.ixtevik.euemprestei.contract.LoanManager;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.TransactionManager;
import br.com.ixtevik.euemprestei.core.*;
import br.com.ixtevik.euemprestei.data.firebase.FirebaseAuthSource;
import br.com.ixtevik.euemprestei.data.firestore.*;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.document.*;
import br.com.ixtevik.euemprestei.loan.data.FriendSubmitter;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The use cases as the DI modules build them, on the Firestore and sign-in stubs. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    /**
     * me and ana are only references; the profile documents they point to exist only where a test
     * writes them.
     */
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final DocumentReference me = db.document("profiles/me");
    private final DocumentReference ana = db.document("profiles/ana");
    /**
     * Mode 0 is the private mode; logIn writes to this store and every use case built from it
     * reads the same values.
     */
    private final UserSessionState session = new SharedPreferencesUserStore(
            RuntimeEnvironment.getApplication().getSharedPreferences("app", 0));
    private final FirebaseAuthSource auth = new FirebaseAuthSource(FirebaseAuth.getInstance());
    private final LoanManager creator = new LoanCreator(session, new LoanRepository(), new ProfileRepository());
    private final TransactionManager transactions = new AddTransactionUseCaseImpl(
            new FirestoreTransactionRepository(), new LoanRepository());
    /**
     * Holds only the last call per method name; a later callback of the same name overwrites the
     * earlier one.
     */
    private final Map<String, Object> calls = new HashMap<>();

    /** Records each callback by method name with its argument. */
    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        // Every call returns null, so the proxy suits interfaces whose methods return void; a
        // method returning a primitive would fail on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    calls.put(method.getName(), args == null ? null : args[0]);
                    return null;
                });
    }

    private static void idle() {
        // 500 ms of looper time lets the Firestore tasks and their listeners run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private <T> T read(DocumentReference reference, Class<T> type) {
        Task<DocumentSnapshot> task = reference.get();
        idle();
        // toObject maps the snapshot into the given type; a missing document gives null.
        return task.getResult().toObject(type);
    }

    private void logIn() {
        // A UserDocument pointing at profiles/me, together with the logged-in flag, is what the
        // use cases read as the current user.
        session.setUser(new UserDocument(me));
        session.setLoggedIn(true);
    }

    private TransactionDocument transaction(String loanId, DocumentReference from, DocumentReference to, Integer type, Double value) {
        // Each check below nulls exactly one of loanId, from, to, type or value, so each exception
        // is tied to one missing field.
        TransactionDocument transaction = new TransactionDocument(from, to, value, "BRL", type, me);
        transaction.setLoanId(loanId);
        return transaction;
    }

    /** The checks that the add-loan and payment screens never fail (AddLoanJobsTest covers value 0, emitter and description). */
    @Test
    public void createLoanAndTransactionCheckTheirOtherFields() throws Exception {
        Emitter e = new Emitter("Me", null, me);
        ReceiverDocument r = new ReceiverDocument("Ana", null, ana);
        Date now = new Date();
        // The session check comes first: with every field valid and no login,
        // UserNotLoggedInException is thrown before any field is looked at.
        assertThrows(DomainException.UserNotLoggedInException.class, () -> creator.createLoan(e, r, "d", now, null, "BRL", 1.0));
        logIn();
        assertThrows(ValueNullException.class, () -> creator.createLoan(e, r, "d", now, null, "BRL", null));
        assertThrows(ReceiverNullException.class, () -> creator.createLoan(e, null, "d", now, null, "BRL", 1.0));
        assertThrows(DateNullException.class, () -> creator.createLoan(e, r, "d", null, null, "BRL", 1.0));
        // An empty currency is rejected, not only a null one.
        assertThrows(CurrencyNullException.class, () -> creator.createLoan(e, r, "d", now, null, "", 1.0));
        // A receiver without a profile gets one: the loan is made, keyed by the new profile's id.
        creator.setCallback(record(LoanManager.LoanCallback.class));
        creator.createLoan(e, new ReceiverDocument("Bia", null, null), "d", now, null, "BRL", 1.0);
        Map<String, DocumentReference> receivers = ((Loan) calls.get("onLoanCreated")).getReceiverReferences();
        // The single receiver entry's key must equal its reference's last path segment: key x goes
        // with path profiles/x.
        assertEquals("profiles/" + receivers.keySet().iterator().next(), receivers.values().iterator().next().getPath());

        // The transaction checks need no Firestore round trip; each throws synchronously from
        // createTransaction.
        assertThrows(EmitterNullException.class, () -> transactions.createTransaction(transaction("l", null, ana, 1, 1.0)));
        assertThrows(ReceiverNullException.class, () -> transactions.createTransaction(transaction("l", me, null, 1, 1.0)));
        assertThrows(LoanNullException.class, () -> transactions.createTransaction(transaction(null, me, ana, 1, 1.0)));
        assertThrows(TransactionTypeMissingException.class, () -> transactions.createTransaction(transaction("l", me, ana, null, 1.0)));
        assertThrows(ValueNullException.class, () -> transactions.createTransaction(transaction("l", me, ana, 1, null)));
    }

    /** Without a session the user check reports UserNotLoggedIn (the menu sheet then signs out). */
    @Test
    public void userCheckWithoutASessionReportsNotLoggedIn() {
        // No logIn runs in this test and Robolectric starts each test with fresh preferences, so
        // load reports the shared INSTANCE through onError instead of throwing.
        CurrentUserLoader userCheck = new GetUserLoggedInteractor(session);
        userCheck.setCallback(record(CurrentUserLoader.CurrentUserCallback.class));
        userCheck.load();
        assertSame(DomainException.UserNotLoggedInException.INSTANCE, calls.get("onError"));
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
        FriendSubmitter friends = new FriendInteractorImpl(session, new ProfileRepository(), new FirestoreFriendRepository());
        friends.setListener(record(FriendSubmitter.Listener.class));
        // Validation runs before any lookup: a malformed email or a three-digit phone throws
        // synchronously.
        assertThrows(DomainException.InvalidEmailException.class, () -> friends.submit(new Friend("Bob", "bob@", null, null, null)));
        assertThrows(DomainException.ShortPhoneException.class, () -> friends.submit(new Friend("Bob", null, null, "123", null)));

        // An email matching an existing profile links both ways: each side gets a friend document
        // for the other, and the matched profile's friend map points back at me.
        friends.submit(new Friend("Ana", "ana@x.com", null, null, null));
        idle();
        // onSuccess carries the friend with the matched profile's id.
        assertEquals("ana", ((Friend) calls.get("onSuccess")).getId());
        assertEquals("Ana", read(db.document("profiles/me/friends/ana"), Friend.class).getName());
        assertEquals("Me", read(db.document("profiles/ana/friends/me"), Friend.class).getName());
        assertEquals(me, read(ana, ProfileDocument.class).getFriendReferences().get("me"));

        // An email with no profile creates one under a generated id, which is read back from
        // onSuccess.
        friends.submit(new Friend("Bob", "bob@x.com", null, null, null));
        idle();
        String bob = ((Friend) calls.get("onSuccess")).getId();
        assertEquals("bob@x.com", read(db.document("profiles/" + bob), ProfileDocument.class).getEmail());
        assertEquals(db.document("profiles/" + bob), read(me, ProfileDocument.class).getFriendReferences().get(bob));

        // Bob signing up later takes over the profile made for him.
        new SignUpWithEmailInteractor(auth, new ProfileRepository(), new UserRepository(), session).register("Bob", "bob@x.com", "secret", "");
        idle();
        assertEquals(bob, session.getUser().getProfile().getId());
    }
}
