/*
 * Pays loans end to end. Each test signs up, saves a $100.00 loan through the add-loan screen,
 * opens the main screen and reaches the payment dialog through the first row's action button.
 * Every dialog button click is followed by 400 ms of looper time so the write and the dismissal
 * land, and results are then read from Firestore and the screens. Sign-up swaps RxJava's IO
 * scheduler, so tearDown resets the plugins to keep the next test from inheriting it.
 */
package br.com.ixtevik.euemprestei.loan.payment;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.LoanStatus;
import br.com.ixtevik.euemprestei.document.LoanType;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The payment dialog, opened from Main's row, through MainApp's component and the stubs. */
@RunWith(RobolectricTestRunner.class)
public class PaymentDialogTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Clicks the row's action button, as the user does, and returns the dialog it shows. */
    private static AlertDialog openFromRow(MainActivity main) {
        // Only the first visible row is used, so each test works with exactly one loan listed.
        mainList(main).getChildAt(0).findViewById(R.id.btnAction).performClick();
        idle();
        // The dialog is a child fragment of the first fragment in the main screen's fragment
        // manager, so this lookup depends on that nesting.
        PaymentDialogFragment payment = (PaymentDialogFragment) main.getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        return (AlertDialog) payment.getDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static void assertPayment(String loanId, double value) {
        List<TransactionDocument> transactions = storedTransactions(loanId);
        assertEquals(2, transactions.size());
        // Index 0 is the transaction saved with the loan and index 1 the payment, typed PAIMENT
        // and stored in USD.
        assertEquals(Integer.valueOf(LoanType.PAIMENT.getType()), transactions.get(1).getType());
        assertEquals(value, transactions.get(1).getValue(), 0);
        assertEquals("USD", transactions.get(1).getCurrencyId());
    }

    @Test
    public void payingAllStoresTheRemainingValueMarksTheLoanPaidAndCloses() throws Exception {
        signUp();
        String id = addLoan(true, "Lunch");
        MainActivity main = startMain();

        AlertDialog dialog = openFromRow(main);
        View form = dialog.findViewById(R.id.constraintPayment);
        // The name shown is the emitter's, the lender: Ana here.
        assertEquals("Ana", text(form, R.id.tvName));
        // Nothing is paid yet, so the remaining value equals the full loan, $100.00.
        assertEquals("$100.00", text(form, R.id.tvRemaining));
        assertEquals("Paid back in full", text(form, R.id.rbPaymentAll));
        form.findViewById(R.id.btnActionExpand).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvPaid).getVisibility());
        assertEquals("$100.00", text(form, R.id.tvLoan));
        assertEquals("$0.00", text(form, R.id.tvPaid));
        // Cancelling closes the dialog and writes nothing, so the loan still has only its creation
        // transaction.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(1, storedTransactions(id).size());

        dialog = openFromRow(main);
        // No radio is clicked before confirming, so the whole rest, 100.0, is paid, the loan
        // becomes PAID, and the main list, which hides completed loans, becomes empty.
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        assertFalse(dialog.isShowing());
        assertPayment(id, 100.0);
        Loan loan = storedLoan(id);
        assertEquals(100.0, loan.getPaidValue(), 0);
        assertEquals(Integer.valueOf(LoanStatus.PAID.getStatus()), loan.getStatus());
        assertEquals(0, mainList(main).getAdapter().getItemCount());
        // Unless "show completed" is on: Main lists loans by that setting when it starts.
        Field filter = MainActivity.class.getDeclaredField("popupMenuFilter");
        filter.setAccessible(true);
        ((PopupMenu) filter.get(main)).getMenu().performIdentifierAction(R.id.menu_show_completed, 0);
        assertEquals(1, mainList(startMain()).getAdapter().getItemCount());
    }

    @Test
    public void aPartAboveTheRestIsRefusedWithTheFormUsableThenATypedPartIsPaid() {
        signUp();
        String id = addLoan(false, "Taxi");
        // On a borrowed loan the name shown is the other party's, the lender, and the partial
        // option reads as the user's own payment.
        AlertDialog dialog = openFromRow(startMain());
        assertEquals("Bruno", text(dialog.findViewById(R.id.constraintPayment), R.id.tvName));
        assertEquals("I paid part of it", text(dialog.findViewById(R.id.constraintPayment), R.id.rbPaymentPartial));
        dialog.findViewById(R.id.rbPaymentPartial).performClick();
        EditText value = dialog.findViewById(R.id.edtPaymentValue);
        assertEquals(View.VISIBLE, value.getVisibility());

        // Typed digits are cents: 15000 is $150.00, more than the $100.00 left, so the payment is
        // refused.
        value.setText("15000");
        assertEquals("$150.00", value.getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Payment amount can not be greater than the rest", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the dialog open and usable: positive button enabled, progress hidden,
        // and no transaction added.
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.progressBar).getVisibility());
        assertEquals(1, storedTransactions(id).size());

        value.setText("");
        // Each appended digit is re-read as cents, as real typing would be: $0.04, $0.40, $4.00,
        // then $40.00.
        for (char digit : "4000".toCharArray()) {
            value.append(String.valueOf(digit));
        }
        assertEquals("$40.00", value.getText().toString());
        // Paying 40.0 of 100.0 leaves 60.0, so the loan stays UNPAID and the stored payment is
        // 40.0.
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        assertFalse(dialog.isShowing());
        assertPayment(id, 40.0);
        Loan loan = storedLoan(id);
        assertEquals(40.0, loan.getPaidValue(), 0);
        assertEquals(Integer.valueOf(LoanStatus.UNPAID.getStatus()), loan.getStatus());
    }
}
