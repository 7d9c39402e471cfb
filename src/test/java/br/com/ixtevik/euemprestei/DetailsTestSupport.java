/*
 * Drives the real app through Robolectric for loan-detail and payment tests. A session is created
 * first, then loans are saved by filling and submitting the add-loan form, the main screen is
 * opened, and stored loans and transactions are fetched back from Firestore to check what the
 * screens wrote. Every read goes through get, which idles the main looper before taking a task's
 * result. Sign-up must run before the other helpers, and callers reset RxJavaPlugins afterwards.
 */
package br.com.ixtevik.euemprestei;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.document.Friend;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanActivity;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Loan details and payments in tests: Ana signs up and records loans with Bruno through the real
 * add-loan screen; the use cases subscribe on the calling thread (reset with RxJavaPlugins.reset())
 * so idling the main looper delivers every result.
 */
public final class DetailsTestSupport {
    private DetailsTestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void signUp() {
        // Running IO work on the calling thread keeps every use case synchronous, so one idle of
        // the main looper delivers its result; the handler stays in place until
        // RxJavaPlugins.reset().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestAccounts.signUpAna("");
    }

    /** Saves a loan of $100.00 with Bruno (Ana lends when lent, else borrows) and returns its id. */
    public static String addLoan(boolean lent, String description) {
        AddLoanActivity add = Robolectric.buildActivity(AddLoanActivity.class).setup().get();
        ((android.widget.RadioGroup) add.findViewById(R.id.rgLoanType)).check(lent ? R.id.rbEmitter : R.id.rbReceiver);
        // The friend is built by hand with an id and a profile reference and handed straight to
        // the selection callback, skipping the friend picker.
        Friend bruno = new Friend("Bruno", "bruno@example.com", null, null, null);
        bruno.setId("bruno");
        bruno.setReference(FirebaseFirestore.getInstance().document("profiles/bruno"));
        add.onFriendSelected(bruno);
        ((EditText) add.findViewById(R.id.edtValue)).setText("10000");
        ((EditText) add.findViewById(R.id.edtDescription)).setText(description);
        add.onDateSelected(new Date(), "05/03/2030");
        add.findViewById(R.id.btnSave).performClick();
        // Saving is asynchronous, so the looper is run forward 500 ms to let the write and its
        // callbacks finish before the loans are queried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The loan id is found by matching the description among all stored loans, so each test
        // needs a distinct description; no match ends in an AssertionError.
        for (DocumentSnapshot loan : get(FirebaseFirestore.getInstance().collection("loans").get()).getDocuments()) {
            if (description.equals(loan.toObject(Loan.class).getDescription())) {
                return loan.getId();
            }
        }
        throw new AssertionError("no loan " + description);
    }

    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Main's balance list, as the user sees it. */
    public static RecyclerView mainList(MainActivity main) {
        return main.findViewById(R.id.rvLoans);
    }

    /**
     * An id naming a view that is not a TextView throws ClassCastException, and an id with no view
     * gives a NullPointerException.
     */
    public static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static Loan storedLoan(String id) {
        return get(FirebaseFirestore.getInstance().document("loans/" + id).get()).toObject(Loan.class);
    }

    public static List<TransactionDocument> storedTransactions(String id) {
        List<TransactionDocument> transactions = new ArrayList<>();
        for (DocumentSnapshot transaction : get(FirebaseFirestore.getInstance()
                .collection("loans/" + id + "/transactions").orderBy("createdAt").get()).getDocuments()) {
            transactions.add(transaction.toObject(TransactionDocument.class));
        }
        return transactions;
    }

    /**
     * Idling lets the Firestore task complete before getResult, which throws on a task that has
     * not finished.
     */
    private static <T> T get(Task<T> task) {
        idle();
        return task.getResult();
    }
}
