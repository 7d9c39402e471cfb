/*
 * Robolectric tests that open the loan details sheet from Main's list or show it directly for a
 * loan id, then check its header, its transaction rows, the stored loan and Main's list and
 * summary. The DetailsTestSupport helpers seed an account and loans and drain the main looper. So
 * each test signs up before it adds loans or starts Main. Both openers end with an idle, so that
 * fragment transactions and backend callbacks have landed before anything is asserted. The
 * after-hook clears RxJava's global hooks, so one test's plugins never reach the next.
 */
package br.com.ixtevik.euemprestei.loandetail;

import static br.com.ixtevik.euemprestei.DetailsTestSupport.addLoan;
import static br.com.ixtevik.euemprestei.DetailsTestSupport.idle;
import static br.com.ixtevik.euemprestei.DetailsTestSupport.mainList;
import static br.com.ixtevik.euemprestei.DetailsTestSupport.signUp;
import static br.com.ixtevik.euemprestei.DetailsTestSupport.startMain;
import static br.com.ixtevik.euemprestei.DetailsTestSupport.storedLoan;
import static br.com.ixtevik.euemprestei.DetailsTestSupport.storedTransactions;
import static br.com.ixtevik.euemprestei.DetailsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.data.firestore.FirestoreTransactionRepository;
import br.com.ixtevik.euemprestei.document.LoanStatus;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import br.com.ixtevik.euemprestei.loan.payment.PaymentDialogFragment;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;
import br.com.ixtevik.euemprestei.transactionlist.holder.TransactionViewHolder;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The loan details sheet through MainApp's component, the real use cases and the stubs. */
@RunWith(RobolectricTestRunner.class)
public class LoanDetailsTest {

    @After
    public void tearDown() {
        // reset() drops every RxJavaPlugins hook, such as scheduler and error-handler overrides,
        // so the next test starts from the library defaults.
        RxJavaPlugins.reset();
    }

    /** Opens the sheet as Main's row does (a card click). */
    private static LoanDetailsFragment openFromRow(MainActivity main, String description) {
        RecyclerView list = mainList(main);
        // Only attached children are scanned, so the wanted row must be laid out on screen. If no
        // row matches, nothing is clicked and the lookup below has no sheet to return.
        for (int row = 0; row < list.getChildCount(); row++) {
            if (description.equals(text(list.getChildAt(row), R.id.tvLoanDescription))) {
                // There is no break, so every row with this description is clicked. Descriptions
                // must therefore be unique within a test.
                list.getChildAt(row).findViewById(R.id.cardLoan).performClick();
            }
        }
        idle();
        // Index 1 assumes the manager holds Main's tab fragment at 0 and the new sheet at 1. A
        // sheet left open, or any extra fragment, shifts this.
        return (LoanDetailsFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    /** Shows a dialog of a loan that Main does not list, as its rows do: ARG_LOAN, then show. */
    private static <T extends DialogFragment> T show(MainActivity main, T dialog, String loanId) {
        Bundle args = new Bundle();
        // The loan id must be in the arguments before show(), because the fragment reads ARG_LOAN
        // once it is attached.
        args.putString(LoanDetailsFragment.ARG_LOAN, loanId);
        dialog.setArguments(args);
        // A null tag is enough, since the caller keeps the instance that is returned.
        dialog.show(main.getSupportFragmentManager(), null);
        idle();
        return dialog;
    }

    /**
     * Presses the positive button of whatever dialog ShadowDialog saw last. Call it right after
     * the confirmation appears, before any other dialog can show.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void assertRow(RecyclerView rows, int position, String type, String value, int icon, int color) {
        View row = rows.getChildAt(position);
        assertEquals(type, text(row, R.id.tvTransactionType));
        TextView valueView = row.findViewById(R.id.tvTransactionValue);
        assertEquals(value, valueView.getText().toString());
        // Both colours are resolved through the row's own context, so the comparison is between
        // actual ARGB values and not resource ids.
        assertEquals(ContextCompat.getColor(row.getContext(), color), valueView.getCurrentTextColor());
        // getCreatedFromResId proves the icon was loaded from that exact drawable resource.
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.ivTransactionIcon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rowOpensTheOtherPartyTheSideTheDescriptionAndTheLoanRow() {
        signUp();
        addLoan(true, "Lunch");
        addLoan(false, "Taxi");
        MainActivity main = startMain();

        // The loan added with the true flag is read back as money the user lent.
        View lent = openFromRow(main, "Lunch").getView();
        assertEquals("Bruno", text(lent, R.id.tvTitle));
        assertEquals("You lent", text(lent, R.id.tvSubtitle));
        assertEquals("Lunch", text(lent, R.id.tvDescription));
        RecyclerView rows = lent.findViewById(R.id.rvTransactions);
        assertEquals(1, rows.getChildCount());
        // Only the opening transaction exists, so there is one row: a plus icon in the receiver
        // colour for $100.00.
        assertRow(rows, 0, "Loan", "$100.00", R.drawable.ic_plus_circle_24dp, R.color.colorStatusReceiver);
        ((LoanDetailsFragment) main.getSupportFragmentManager().getFragments().get(1)).dismiss();
        idle();

        View borrowed = openFromRow(main, "Taxi").getView();
        assertEquals("Bruno", text(borrowed, R.id.tvTitle));
        assertEquals("You borrowed", text(borrowed, R.id.tvSubtitle));
        assertEquals("Taxi", text(borrowed, R.id.tvDescription));
    }

    /** A transaction stream lists its own loan's transactions, also when another loan's is asked for before it is watched. */
    @Test
    public void eachTransactionStreamListsItsOwnLoan() {
        signUp();
        String lunch = addLoan(true, "Lunch");
        String taxi = addLoan(true, "Taxi");
        FirestoreTransactionRepository repository = new FirestoreTransactionRepository();
        // The first loan's stream is created, then the second loan's is asked for, and only then
        // is the first one subscribed. So any state the repository keeps between calls must not
        // move the first stream to the second loan.
        Observable<List<TransactionDocument>> asked = repository.observeTransactions(lunch);
        repository.observeTransactions(taxi);
        TestObserver<List<TransactionDocument>> watched = asked.test();
        idle();
        // The regex removes the last path segment, the transaction's own id. For example,
        // "loans/abc/transactions/xyz" becomes "loans/abc/transactions/", which must name the
        // first loan.
        assertEquals("loans/" + lunch + "/transactions/", watched.values().get(0).get(0).getReference().getPath()
                .replaceAll("[^/]*$", ""));
    }

    /** A row bound after one in another currency shows its amount in the locale's currency when it names none. */
    @Test
    public void aRowWithoutACurrencyTakesTheLocalesNotThePreviousRowsOne() {
        // The inflater is themed with AppTheme so that the layout's theme attributes resolve; a
        // null parent is fine for a bare holder.
        TransactionViewHolder row = new TransactionViewHolder(LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.recycler_item_transaction, null));
        // A euro row is bound first. The row bound next has no currency and must format with the
        // test locale's dollars, not with the euro left over on the reused holder.
        row.bind(new TransactionDocument(null, null, 5.0, "EUR", 1, null));
        row.bind(new TransactionDocument(null, null, 5.0, null, 1, null));
        assertEquals("$5.00", text(row.itemView, R.id.tvTransactionValue));
    }

    @Test
    public void menuDeleteRemovesTheLoanFromTheStoreTheListAndTheSummary() throws Exception {
        signUp();
        String id = addLoan(true, "Lunch");
        MainActivity main = startMain();
        // Before the delete, the summary shows the one lent loan of $100.00.
        assertEquals("$100.00", text(main.getWindow().getDecorView(), R.id.tvLoanToYouValue));
        LoanDetailsFragment sheet = openFromRow(main, "Lunch");

        sheet.getView().findViewById(R.id.btnMenu).performClick();
        // The popup is reached through reflection on the private field, read after the menu button
        // click that the test relies on to create it.
        Field popup = LoanDetailsFragment.class.getDeclaredField("popupMenu");
        popup.setAccessible(true);
        ((PopupMenu) popup.get(sheet)).getMenu().performIdentifierAction(R.id.menu_item_delete, 0);
        idle();
        // Delete asks first; confirm() accepts that prompt.
        confirm();

        assertFalse(sheet.isAdded());
        assertNull(storedLoan(id));
        assertEquals(0, mainList(main).getAdapter().getItemCount());
        // Main reports its summary when it starts.
        assertEquals("$0.00", text(startMain().getWindow().getDecorView(), R.id.tvLoanToYouValue));
    }

    @Test
    public void longPressOnAPaymentDeletesItAndTheLoanIsUnpaidAgain() {
        signUp();
        String id = addLoan(true, "Lunch");
        MainActivity main = startMain();
        // The payment dialog gets only the loan id. Its default amount settles the whole $100.00,
        // as the PAID status and the $100.00 row below show.
        PaymentDialogFragment payment = show(main, new PaymentDialogFragment(), id);
        ((AlertDialog) payment.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A plain idle runs only tasks that are due now; advancing 400 ms also runs the work the
        // payment posts with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(Integer.valueOf(LoanStatus.PAID.getStatus()), storedLoan(id).getStatus());

        LoanDetailsFragment sheet = show(main, new LoanDetailsFragment(), id);
        RecyclerView rows = sheet.getView().findViewById(R.id.rvTransactions);
        // There are two rows, the opening loan at 0 and the payment at 1.
        assertEquals(2, rows.getChildCount());
        assertRow(rows, 1, "Payment", "$100.00", R.drawable.ic_minus_circle_24dp, R.color.colorStatusEmitter);

        // The latest dialog is recorded first, to prove that long-pressing the loan row opens
        // nothing new.
        Object shown = ShadowDialog.getLatestDialog();
        // The opening loan row does not handle a long press; it returns false and shows no prompt.
        assertFalse(rows.getChildAt(0).performLongClick());
        assertSame(shown, ShadowDialog.getLatestDialog());
        // The payment row handles the long press and shows a delete confirmation, which confirm()
        // accepts.
        assertTrue(rows.getChildAt(1).performLongClick());
        idle();
        confirm();

        // Deleting the payment takes the row away and rolls the loan back: one stored transaction,
        // paid value 0 and status UNPAID. Main still lists the loan.
        assertEquals(1, rows.getChildCount());
        assertEquals("Loan", text(rows.getChildAt(0), R.id.tvTransactionType));
        assertEquals(1, storedTransactions(id).size());
        assertEquals(0.0, storedLoan(id).getPaidValue(), 0);
        assertEquals(Integer.valueOf(LoanStatus.UNPAID.getStatus()), storedLoan(id).getStatus());
        assertEquals(1, mainList(main).getAdapter().getItemCount());
    }
}
