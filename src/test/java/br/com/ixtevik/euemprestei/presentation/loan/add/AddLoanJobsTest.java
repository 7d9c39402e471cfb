/*
 * Robolectric tests of the add-loan screen and what it opens: the friend picker, the add-friend
 * dialog and its contact import, the currency and date pickers, and Main's round trip with the
 * form and its rate prompt. Before each test an account signs up and its profile reference is
 * kept, since friend documents are written under it and loans are checked against it. Filters
 * publish from a worker thread, so waitFor polls with short sleeps and looper idles. Dialog lists
 * are measured and laid out by hand to get row views. The nested Contacts provider feeds one fixed
 * contact to the import.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.MainApp;
import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.core.text.CurrencyTextWatcher;
import br.com.ixtevik.euemprestei.di.currency.CurrencyDialogFragment;
import br.com.ixtevik.euemprestei.di.AppModule;
import br.com.ixtevik.euemprestei.di.PreferencesFactory;
import br.com.ixtevik.euemprestei.document.Friend;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.LoanType;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import br.com.ixtevik.euemprestei.friend.add.AddFriendDialog;
import br.com.ixtevik.euemprestei.friends.dialog.FriendsDialogFragment;
import br.com.ixtevik.euemprestei.TestAccounts;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the add-loan screen, through MainApp's component and the stubs' in-memory backend. */
@RunWith(RobolectricTestRunner.class)
public class AddLoanJobsTest {
    /**
     * The signed-up user's profile document. Friends are written to its "friends" subcollection,
     * and a saved loan's emitter must equal it.
     */
    private DocumentReference me;

    @Before
    public void signUp() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // Runs before every test, so the account exists when any screen loads.
        TestAccounts.signUpAna("");
        // The profile is taken through the same preferences factory the app uses, so it is the
        // document the screens write under.
        me = PreferencesFactory.proxyProvidePreferences(new AppModule(), app).getUser().getProfile();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Filters run on a worker thread and publish on the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries at most 2000 rounds of 5 ms, about 10 s, idling each round so results posted to
        // the main looper get published. It then fails if the condition still does not hold.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void addFriendDocument(String name) {
        // Creates a friend with only a name, under a new auto-id document; the idle lets the write
        // complete.
        FirebaseFirestore.getInstance().collection(me.getPath() + "/friends").document().set(new Friend(name, null, null, null, null));
        idle();
    }

    private static AddLoanActivity open(Intent intent) {
        AddLoanActivity activity = Robolectric.buildActivity(AddLoanActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends DialogFragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Only an added fragment counts, so an instance already dismissed but still listed is
            // skipped; null if none.
            if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
        }
        return null;
    }

    private static <T extends View> T view(DialogFragment fragment, int id) {
        // requireDialog() throws if the fragment has no dialog, so only shown pickers can be
        // searched.
        return fragment.requireDialog().findViewById(id);
    }

    private static void click(DialogFragment fragment, int button) {
        ((AlertDialog) fragment.requireDialog()).getButton(button).performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // Dialog lists are not laid out on their own. An exact 1000x2000 measure and layout binds
        // the visible holders; a position with no holder makes findViewHolderForAdapterPosition
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the friend chip, picks the friend at the position and selects it. */
    private static void pickFriend(AddLoanActivity activity, int chip, int position) {
        // Opens the picker from the chip, taps the row and confirms with the positive button.
        activity.findViewById(chip).performClick();
        idle();
        DialogFragment picker = shown(activity.getSupportFragmentManager(), FriendsDialogFragment.class);
        row(view(picker, R.id.rvFriends), position).performClick();
        click(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /** Main's add button opens the form for the tab; the saved loan brings Main to that tab, whose list and summary show it. */
    @Test
    public void savedLoanAndItsFirstTransactionAreStoredAndMainShowsItOnItsTab() {
        // The receiver picker needs a friend to list.
        addFriendDocument("Bruno");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.fabAction).performClick();
        // The same request intent is reused later to deliver the form's result back to Main.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        AddLoanActivity form = open(request);

        // The receiver chip is filled, so the signed-up user becomes the emitter asserted below.
        pickFriend(form, R.id.cpReceiver, 0);
        assertEquals("Bruno", text(form, R.id.cpReceiver));
        ((TextView) form.findViewById(R.id.edtValue)).setText("1250");
        ((TextView) form.findViewById(R.id.edtDescription)).setText("Lunch");
        // The date is set through the activity's callback; the picker itself is covered by another
        // test.
        form.onDateSelected(new Date(), "05/03/2030");
        form.findViewById(R.id.btnSave).performClick();
        // Locked while saving.
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.progressBar).getVisibility());
        // The transaction use case answers 400 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Once saved, the form finishes with RESULT_OK.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Task<QuerySnapshot> loans = db.collection("loans").get();
        idle();
        DocumentSnapshot stored = loans.getResult().getDocuments().get(0);
        Loan loan = stored.toObject(Loan.class);
        // The typed digits are read as cents: "1250" is stored as 12.5, shown later as "$12.50".
        assertEquals(12.5, loan.getValue(), 0);
        // With no currency picked, the loan takes USD from the test locale's country.
        assertEquals("USD", loan.getCurrencyId());
        assertEquals("Lunch", loan.getDescription());
        assertEquals(me, loan.getEmitter().getProfile());
        assertEquals("Bruno", loan.getReceivers().values().iterator().next().getName());
        // The stored due date formatted as dd/MM/yyyy must equal the label passed in.
        assertEquals("05/03/2030", new SimpleDateFormat("dd/MM/yyyy").format(loan.getDueDate()));
        Task<QuerySnapshot> transactions = db.collection(stored.getReference().getPath() + "/transactions").get();
        idle();
        TransactionDocument first = transactions.getResult().getDocuments().get(0).toObject(TransactionDocument.class);
        // The loan's first transaction is of type LOAN.
        assertEquals(Integer.valueOf(LoanType.LOAN.getType()), first.getType());

        // Handing the form's result intent to Main makes it switch to the emitter tab, whose list
        // and summary show the new loan.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        assertEquals(MainActivity.FRAGMENT_EMITTER, tab.getTag());
        RecyclerView list = tab.requireView().findViewById(R.id.rvLoans);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("$12.50", text(main, R.id.tvLoanToYouValue));
    }

    /** Each missing field shows its message, in the order the code checks them, and unlocks the form. */
    @Test
    public void missingValueFriendAndDescriptionShowTheirMessages() {
        addFriendDocument("Bruno");
        // With ARG_LOAN_TYPE 1 the form asks who lent, and that friend is chosen on the emitter
        // chip.
        AddLoanActivity form = open(new Intent(RuntimeEnvironment.getApplication(), AddLoanActivity.class).putExtra("ARG_LOAN_TYPE", 1));
        View save = form.findViewById(R.id.btnSave);
        save.performClick();
        idle();
        // The value is checked first; after a failed check the button is enabled and the progress
        // bar gone.
        assertEquals("Enter the loan value", ShadowToast.getTextOfLatestToast());
        assertTrue(save.isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.progressBar).getVisibility());
        ((TextView) form.findViewById(R.id.edtValue)).setText("500");
        save.performClick();
        idle();
        // With a value entered, the missing friend is reported next; with a friend chosen, the
        // missing description.
        assertEquals("Choose who lent", ShadowToast.getTextOfLatestToast());
        pickFriend(form, R.id.cpEmmitter, 0);
        save.performClick();
        idle();
        assertEquals("Enter a description", ShadowToast.getTextOfLatestToast());
        assertTrue(save.isEnabled());
    }

    /** The form starts in the device country's currency; the picker lists moedas.json by name, searches, and applies only a choice. */
    @Test
    public void currencyPickerSearchesAndAppliesTheChosenCurrency() throws Exception {
        AddLoanActivity form = open(new Intent(RuntimeEnvironment.getApplication(), AddLoanActivity.class));
        // The form starts with the symbol for the test locale's country.
        assertEquals("$", text(form, R.id.edtCurrency));
        form.findViewById(R.id.edtCurrency).performClick();
        idle();
        CurrencyDialogFragment picker = shown(form.getSupportFragmentManager(), CurrencyDialogFragment.class);
        RecyclerView list = view(picker, R.id.rvCurrency);
        // The picker lists 10 currencies sorted by name.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Argentina", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        click(picker, DialogInterface.BUTTON_POSITIVE);
        // Confirming with nothing chosen shows a toast and leaves the picker open.
        assertEquals("Choose a currency", ShadowToast.getTextOfLatestToast());

        // A keyboard action other than Done, which comes without a key event, leaves the picker open.
        ((TextView) view(picker, R.id.editSearch)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // Only Done closes the picker, so the IME_ACTION_NEXT action above must leave it added.
        assertTrue(picker.isAdded());
        // A search pass leaves the results of the pass before it as they were.
        Method pass = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        pass.setAccessible(true);
        Object real = pass.invoke(((Filterable) list.getAdapter()).getFilter(), "real");
        pass.invoke(((Filterable) list.getAdapter()).getFilter(), "");
        // FilterResults.values is a public field, so getField finds it.
        Field values = real.getClass().getField("values");
        values.setAccessible(true);
        // The "real" pass keeps its one result even after an empty-query pass ran. So passes must
        // not share one mutable results list.
        assertEquals(1, ((List<?>) values.get(real)).size());

        ((TextView) view(picker, R.id.editSearch)).setText("real");
        // Typing starts a filter; the clock is moved on before waitFor polls for the single match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        click(picker, DialogInterface.BUTTON_POSITIVE);
        assertFalse(picker.isAdded());
        // Confirming the picked row applies its symbol to the form.
        assertEquals("R$", text(form, R.id.edtCurrency));
        // The value is formatted by the chosen currency's watcher alone.
        assertEquals(1, shadowOf((TextView) form.findViewById(R.id.edtValue)).getWatchers().stream()
                .filter(watcher -> watcher instanceof CurrencyTextWatcher).count());
    }

    /** The due date label opens the date picker, whose date fills the field. */
    @Test
    public void datePickerFillsTheDueDate() {
        AddLoanActivity form = open(new Intent(RuntimeEnvironment.getApplication(), AddLoanActivity.class));
        // The due date label opens a DatePickerDialog.
        form.findViewById(R.id.labelDueDate).performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so 2 is March and the field shows "05/03/2030".
        dialog.updateDate(2030, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05/03/2030", text(form, R.id.tvDueDate));
    }

    /** The picker lists the user's friends, filters them, needs a choice; the chip shows the last one tapped and its close icon clears it. */
    @Test
    public void friendPickerFiltersAndSelectsAndTheChipClears() throws InterruptedException {
        addFriendDocument("Bruno");
        addFriendDocument("Carla");
        AddLoanActivity form = open(new Intent(RuntimeEnvironment.getApplication(), AddLoanActivity.class));
        form.findViewById(R.id.cpReceiver).performClick();
        idle();
        FriendsDialogFragment picker = shown(form.getSupportFragmentManager(), FriendsDialogFragment.class);
        RecyclerView list = view(picker, R.id.rvFriends);
        // Both friends written before opening must load.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Choose a friend", ShadowToast.getTextOfLatestToast());
        // Bruno tapped first, then Carla found by the search: the last tap is the pick.
        row(list, 0).performClick();
        ((TextView) view(picker, R.id.editSearch)).setText("car");
        // The search leaves one row, so position 0 is now the second friend; tapping it replaces
        // the first tap as the pick.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        click(picker, DialogInterface.BUTTON_POSITIVE);
        assertFalse(picker.isAdded());

        Chip chip = form.findViewById(R.id.cpReceiver);
        assertEquals("Carla", chip.getText().toString());
        // A picked chip shows its close icon; closing resets the text to "Add" and hides the icon.
        assertTrue(chip.isCloseIconVisible());
        chip.performCloseIconClick();
        assertEquals("Add", chip.getText().toString());
        assertFalse(chip.isCloseIconVisible());
    }

    /** Test contacts: one contact with one email and one phone. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Email.CONTENT_URI.toString())) {
                MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Email.DATA});
                cursor.addRow(new Object[] {"dani@example.com"});
                return cursor;
            }
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
                cursor.addRow(new Object[] {"+55 11 98765-4321"});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            // The id "7" matches the contact URI returned in the pick result.
            cursor.addRow(new Object[] {"7", "Dani", "1"});
            return cursor;
        }

        /**
         * onCreate() returns true so the provider loads; the other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** "New friend" opens the add-friend dialog: a missing name shows on its field, a contact fills the fields, saving closes it and the list shows the friend. */
    @Test
    public void addFriendDialogValidatesImportsAContactAndAddsTheFriend() throws InterruptedException {
        AddLoanActivity form = open(new Intent(RuntimeEnvironment.getApplication(), AddLoanActivity.class));
        form.findViewById(R.id.cpReceiver).performClick();
        idle();
        FriendsDialogFragment picker = shown(form.getSupportFragmentManager(), FriendsDialogFragment.class);
        view(picker, R.id.btnAddFriend).performClick();
        idle();
        // The add-friend dialog lives in the picker's child fragment manager, not in the
        // activity's.
        AddFriendDialog add = shown(picker.getChildFragmentManager(), AddFriendDialog.class);
        click(add, DialogInterface.BUTTON_POSITIVE);
        // Saving with no name sets the error on the name layout.
        assertEquals("Enter the name", ((TextInputLayout) view(add, R.id.inputLayoutName)).getError().toString());

        // The provider is registered under the contacts authority, so the import's queries reach
        // it. It must be set before the button is pressed.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // With READ_CONTACTS already granted, pressing the button goes straight to the pick
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        view(add, R.id.contactsButton).performClick();
        idle();
        // The pick is started from the activity for a result and must be ACTION_PICK.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result points at contact 7, which the dialog reads back with its email and phone.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        idle();
        assertEquals("Dani", ((TextView) view(add, R.id.edtName)).getText().toString());
        assertEquals("dani@example.com", ((TextView) view(add, R.id.edtEmail)).getText().toString());
        // The imported number is shown in the dialog's phone format.
        assertEquals("+55 11 9.8765.4321", ((TextView) view(add, R.id.edtPhone)).getText().toString());

        click(add, DialogInterface.BUTTON_POSITIVE);
        idle();
        assertFalse(add.isAdded());
        RecyclerView list = view(picker, R.id.rvFriends);
        // Saving closes the dialog; the picker list must then hold exactly the new friend.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "Dani".equals(
                ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString()));
    }

    /** After a loan is added, Main asks for a rating: "Later" waits a day, "No, thanks" never asks again, "Rate" opens the store. */
    @Test
    public void rateDialogAfterAnAddedLoanFollowsItsPreferences() {
        // The controller is kept so that Main can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The first prompt hides the don't-show checkbox.
        AlertDialog first = loanAdded(controller.get());
        assertEquals(View.GONE, first.findViewById(R.id.cbDontShow).getVisibility());
        // The neutral button postpones. After Main is recreated, the new instance shows no prompt
        // within that day.
        first.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // Main recreated (as on rotation): the new one shows the dialog and opens the store.
        MainActivity main = controller.recreate().get();
        idle();
        assertNull(loanAdded(main));
        // The prompt's state lives in the private preferences file named after the app_name
        // string.
        SharedPreferences preferences = main.getSharedPreferences(main.getString(R.string.app_name), 0);
        // A day passes.
        preferences.edit().putLong("PREF_LAST_DONT_RATE", System.currentTimeMillis() - 25 * 3600_000L).commit();
        AlertDialog second = loanAdded(main);
        // The second prompt shows the checkbox.
        assertEquals(View.VISIBLE, second.findViewById(R.id.cbDontShow).getVisibility());
        // The dialog's context is unwrapped down to its activity, to prove it belongs to the
        // recreated Main and not the destroyed one.
        Context owner = second.getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(main, owner);
        // The negative button stops all prompts: even with a day passed again, none shows.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        preferences.edit().putLong("PREF_LAST_DONT_RATE", System.currentTimeMillis() - 25 * 3600_000L).commit();
        assertNull(loanAdded(main));

        // Removing PREF_DONT_REMEMBER lets the prompt show again, and its positive button opens
        // the store page for this package.
        preferences.edit().remove("PREF_DONT_REMEMBER").commit();
        loanAdded(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        // Once the store has been opened, no further prompt shows.
        assertNull(loanAdded(main));
    }

    /** Main's add button, then the form's OK result; returns the rate dialog if one was shown. */
    private static AlertDialog loanAdded(MainActivity main) {
        // The dialog that was latest before the call is recorded, so an old dialog is not taken
        // for a new prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.fabAction).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Main's request is answered with RESULT_OK and type 1, as a saved form would answer.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("ARG_LOAN_TYPE", 1));
        idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Gives the new dialog only if it is a different one and still showing, else null.
        return latest != before && latest.isShowing() ? (AlertDialog) latest : null;
    }
}
