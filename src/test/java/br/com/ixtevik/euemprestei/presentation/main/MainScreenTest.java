/*
 * Robolectric tests of the main screen for a signed-in user. Set-up signs up a test account,
 * writes four loans to the in-memory Firestore, builds MainActivity and waits until the default
 * tab lists three of them. Each test then drives the activity through clicks, menu items,
 * lifecycle moves or recreation. It reads the outcome back from the summary text views or from the
 * shown tab's RecyclerView adapter. Loans load off the main thread and answer on the main looper,
 * so assertions come after idle() or waitUntil(). The session, the own profile reference and the
 * activity controller are rebuilt before every test.
 */
package br.com.ixtevik.euemprestei.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.di.AppModule;
import br.com.ixtevik.euemprestei.di.PreferencesFactory;
import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.ReceiverDocument;
import br.com.ixtevik.euemprestei.loan.LoanListAdapter;
import br.com.ixtevik.euemprestei.loan.payment.PaymentDialogFragment;
import br.com.ixtevik.euemprestei.loan.ui.LoanListFragment;
import br.com.ixtevik.euemprestei.loandetail.LoanDetailsFragment;
import br.com.ixtevik.euemprestei.loans.LoansFragment;
import br.com.ixtevik.euemprestei.presentation.loan.add.AddLoanActivity;
import br.com.ixtevik.euemprestei.presentation.main.about.AboutBottomSheet;
import br.com.ixtevik.euemprestei.TestAccounts;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** The main screen for a signed-in user, through MainApp's component and the stubs' in-memory Firestore. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Expected amounts are formatted with the default locale's currency format, which the asserted
     * view texts must match exactly.
     */
    private final NumberFormat money = NumberFormat.getCurrencyInstance();
    private UserSessionState session;
    private DocumentReference me;
    /**
     * The counterpart profile; save() compares references with == against me, so this same object
     * must be passed for the other side of every loan.
     */
    private final DocumentReference bob = FirebaseFirestore.getInstance().document("profiles/bob");
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * By createdAt the loans are Pizza (1), Book (2), Rent (3) and Taxi (4). Taxi has status 2 and
     * is fully paid, the others status 1, so the default list shows only three, newest first:
     * Rent, Book, Pizza. The final wait keeps every test from starting before the first load
     * reaches the adapter.
     */
    @Before
    public void signUpAndLend() {
        Context app = RuntimeEnvironment.getApplication();
        TestAccounts.signUpAna("");
        session = PreferencesFactory.proxyProvidePreferences(new AppModule(), app);
        // The profile reference loans are written against and compared to by identity in save().
        me = session.getUser().getProfile();
        save("Pizza", me, bob, 100, 30, 1, 1);
        save("Rent", me, bob, 50, 0, 1, 3);
        save("Book", bob, me, 45, 0, 1, 2);
        save("Taxi", me, bob, 20, 20, 2, 4);
        // setup() runs create, start and resume, so the first load is already requested when
        // waitUntil starts polling.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitUntil(() -> shown().size() == 3);
    }

    /**
     * Writes one loan under a document id equal to its description, so saving a description twice
     * overwrites the first loan. The names follow from whether each reference is me, and the small
     * createdAt values only fix the list order.
     */
    private void save(String description, DocumentReference emitter, DocumentReference receiver,
                      double value, double paid, int status, long createdAt) {
        Loan loan = new Loan();
        loan.setDescription(description);
        loan.setEmitter(new Emitter(emitter == me ? "Ana" : "Bob", null, emitter));
        loan.setReceivers(Collections.singletonMap(receiver.getId(),
                new ReceiverDocument(receiver == me ? "Ana" : "Bob", null, receiver)));
        loan.setReceiverReferences(Collections.singletonMap(receiver.getId(), receiver));
        loan.setValue(value);
        loan.setPaidValue(paid);
        loan.setStatus(status);
        loan.setCreatedAt(new Date(createdAt));
        FirebaseFirestore.getInstance().collection("loans").document(description).set(loan);
        // Drains the main looper so the write's callbacks run before the next loan is saved or the
        // activity is built.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads run on the io scheduler and answer on the main looper; the search filter on its own thread. Waits up to 10 s. */
    private static void waitUntil(BooleanSupplier done) {
        // 1000 rounds of 10 ms bound the wait at about 10 s; on timeout the loop just ends and the
        // following assertion reports the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Sleeping gives the background threads time; idling afterwards runs whatever they
            // posted back to the main looper.
            idle();
        }
    }

    /** The descriptions of the loans the shown tab lists. */
    private List<String> shown() {
        // Reads the adapter's loan list rather than laid-out rows, so it reflects arrived data
        // even before the RecyclerView lays it out.
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.rvLoans);
        List<String> descriptions = new ArrayList<>();
        for (Loan loan : ((LoanListAdapter) list.getAdapter()).getLoans()) {
            descriptions.add(loan.getDescription());
        }
        return descriptions;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsBalanceLentAndBorrowedAndIsRefreshedWhenMainStartsAgainOrALoanIsAdded() {
        // Lent is Pizza's 100 − 30 = 70 plus Rent's 50 = 120, borrowed is Book's 45, and balance
        // is 120 − 45 = 75; the fully paid Taxi adds nothing.
        assertEquals(money.format(75), text(R.id.tvBallanceTotalValue));
        assertEquals(money.format(120), text(R.id.tvLoanToYouValue));
        assertEquals(money.format(45), text(R.id.tvLoanFromYouValue));

        save("Bike", bob, me, 25, 0, 1, 5);
        // Bike adds 25 borrowed (45 + 25 = 70, balance 120 − 70 = 50); the stop, restart and start
        // cycle is what makes Main reload the summary.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(money.format(70), text(R.id.tvLoanFromYouValue));
        assertEquals(money.format(50), text(R.id.tvBallanceTotalValue));

        save("Lunch", bob, me, 10, 0, 1, 6);
        // Lunch adds 10 more borrowed (70 + 10 = 80). The add result with ARG_LOAN_TYPE 1 both
        // refreshes the summary and switches Main to the receiver tab.
        Intent added = new Intent().putExtra("ARG_LOAN_TYPE", 1);
        main.findViewById(R.id.fabAction).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, added);
        idle();
        assertEquals(money.format(80), text(R.id.tvLoanFromYouValue));
        assertEquals(MainActivity.FRAGMENT_RECEIVER, main.getCurrentFragment().getTag());
    }

    /** The shown tab's row at this position, once laid out. */
    private View row(int position) {
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.rvLoans);
        // Polls because a view holder exists only after layout, which can trail the adapter
        // update.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Joins the texts of the given views with single spaces and trims the trailing one, so three
     * ids give description, name and value in that order.
     */
    private static String texts(View root, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(((TextView) root.findViewById(id)).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    @Test
    public void eachTabListsItsLoansNewestFirstAndBackPopsTabsThenCloses() {
        // Rent (createdAt 3) comes before Book (2) and Pizza (1) in the all-loans tab.
        assertEquals("[Rent, Book, Pizza]", shown().toString());
        main.findViewById(R.id.tvLoanToYou).performClick();
        idle();
        waitUntil(() -> shown().size() == 2);
        // The lent tab keeps only the loans emitted by me, still newest first.
        assertEquals("[Rent, Pizza]", shown().toString());
        assertEquals("Rent Bob " + money.format(50), texts(row(0), R.id.tvLoanDescription, R.id.tvLoanName, R.id.tvLoanValue));
        assertEquals(main.getString(R.string.loansFragment_label_title_emitter),
                texts(main.getCurrentFragment().getView(), R.id.labelLoanTitle));
        // Tapping the value text view, not only its label, switches to the borrowed tab, where
        // Book is the only loan.
        main.findViewById(R.id.tvLoanFromYouValue).performClick();
        idle();
        waitUntil(() -> shown().size() == 1);
        assertEquals("Book Bob " + money.format(45), texts(row(0), R.id.tvLoanDescription, R.id.tvLoanName, R.id.tvLoanValue));

        // Back walks the tab history in reverse, from borrowed to lent to the balance tab, and
        // from the first tab it finishes Main.
        main.onBackPressed();
        idle();
        assertEquals(MainActivity.FRAGMENT_EMITTER, main.getCurrentFragment().getTag());
        main.onBackPressed();
        idle();
        assertEquals(MainActivity.FRAGMENT_LOAN_BALANCE, main.getCurrentFragment().getTag());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Recreated (as on rotation), Main takes back its restored lists; a list whose view is gone stops observing its loans. */
    @Test
    public void recreatedMainShowsOneListAndAListOffScreenStopsObserving() {
        main = controller.recreate().get();
        waitUntil(() -> shown().size() == 3);
        // Counting fragments in the content container checks that recreation leaves a single list
        // there rather than a restored one plus a new one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.fragmentContent).count());
        LoanListFragment balance = (LoanListFragment) main.getCurrentFragment();
        main.findViewById(R.id.tvLoanToYou).performClick();
        waitUntil(() -> shown().size() == 2);
        assertEquals("[Rent, Pizza]", shown().toString());
        // Once another tab is shown, the balance list's LiveData has no observers, so a hidden
        // list no longer reacts to loan changes.
        assertFalse(balance.viewModel.getLoans().hasObservers());
        LoansFragment emitter = (LoansFragment) main.getCurrentFragment();
        main.findViewById(R.id.tvLoanFromYou).performClick();
        idle();
        assertFalse(emitter.viewModel.getLoans().hasObservers());
    }

    /** Opens the bottom bar's filter menu, as its button does, and picks an item of it. */
    private void pickFilter(int id) throws Exception {
        // Reaches MainActivity's private popupMenuFilter and PopupMenu's mPopup by reflection, so
        // renaming either field breaks this helper. The 500 ms idle lets the popup show before
        // isShowing is asserted, and performIdentifierAction then runs the item as a tap would.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.appbar_filter));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Field field = MainActivity.class.getDeclaredField("popupMenuFilter");
        field.setAccessible(true);
        PopupMenu popup = (PopupMenu) field.get(main);
        Field helper = PopupMenu.class.getDeclaredField("mPopup");
        helper.setAccessible(true);
        assertTrue(((MenuPopupHelper) helper.get(popup)).isShowing());
        popup.getMenu().performIdentifierAction(id, 0);
        popup.dismiss();
        idle();
    }

    @Test
    public void showCompletedIsStoredAndTheShownListAddsOrLeavesOutPaidLoans() throws Exception {
        // Show completed stores true and puts Taxi (createdAt 4) on top.
        pickFilter(R.id.menu_show_completed);
        assertTrue(session.canShowAllLoans());
        waitUntil(() -> shown().size() == 4);
        assertEquals("[Taxi, Rent, Book, Pizza]", shown().toString());
        // The borrowed filter then drops Book, the only loan received by me.
        pickFilter(R.id.menu_filter_borrowed);
        waitUntil(() -> shown().size() == 3);
        assertEquals("[Taxi, Rent, Pizza]", shown().toString());
        // Picking show completed again stores false and drops Taxi while the filter stays in
        // effect.
        pickFilter(R.id.menu_show_completed);
        assertFalse(session.canShowAllLoans());
        waitUntil(() -> shown().size() == 2);
        assertEquals("[Rent, Pizza]", shown().toString());
    }

    @Test
    public void searchNarrowsTheShownList() {
        MenuItem search = shadowOf(main).getOptionsMenu().findItem(R.id.appbar_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("piz", false);
        // Advancing the looper 400 ms runs query work posted with a delay, and waitUntil then
        // covers the filter thread; an empty query restores the full default list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitUntil(() -> shown().size() == 1);
        assertEquals("[Pizza]", shown().toString());
        ((SearchView) search.getActionView()).setQuery("", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitUntil(() -> shown().size() == 3);
        assertEquals("[Rent, Book, Pizza]", shown().toString());
    }

    @Test
    public void menuIconAddButtonCardAndActionOpenTheirScreens() {
        ArrayList<View> icon = new ArrayList<>();
        // The navigation icon is found by its content description within the bottom bar.
        main.findViewById(R.id.bottomAppBar).findViewsWithText(icon, main.getString(R.string.mainActivity_label_menu),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icon.get(0).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AboutBottomSheet));

        main.findViewById(R.id.fabAction).performClick();
        // The add button starts AddLoanActivity for a result with request code 1000.
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddLoanActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(1000, add.requestCode);

        // The all-loans tab and a tab of one kind: a card opens the details sheet, the action button the payment dialog.
        for (int tab : new int[] {R.id.tvBallanceTotal, R.id.tvLoanToYou}) {
            main.findViewById(tab).performClick();
            idle();
            // Row 0 is Rent in both tabs (all: Rent, Book, Pizza; lent: Rent, Pizza), and a loan's
            // document id is its description, so the details sheet receives "Rent".
            row(0).findViewById(R.id.cardLoan).performClick();
            idle();
            LoanDetailsFragment details = (LoanDetailsFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof LoanDetailsFragment).findFirst().get();
            assertEquals("Rent", details.getArguments().getString("ARG_LOAN"));
            details.dismiss();
            // Row 1 is Book in the all-loans tab and Pizza in the lent tab. The payment dialog is
            // added to the shown list fragment's child manager, a different fragment for each tab,
            // so index 0 is the dialog just opened.
            row(1).findViewById(R.id.btnAction).performClick();
            idle();
            PaymentDialogFragment payment = (PaymentDialogFragment) main.getCurrentFragment().getChildFragmentManager()
                    .getFragments().get(0);
            assertEquals(shown().get(1), payment.getArguments().getString("ARG_LOAN"));
        }
    }
}
