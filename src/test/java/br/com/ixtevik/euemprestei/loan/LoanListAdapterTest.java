package br.com.ixtevik.euemprestei.loan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.ReceiverDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoanListAdapterTest {

    private final List<String> clicks = new ArrayList<>();

    private final LoanListAdapter adapter = new LoanListAdapter(Collections.<Loan>emptyList(),
            new Function2<View, Integer, Unit>() {
                @Override
                public Unit invoke(View view, Integer position) {
                    clicks.add(view.getResources().getResourceEntryName(view.getId()) + " " + position);
                    return Unit.INSTANCE;
                }
            });

    private static Loan loan(String description, boolean userIsEmitter, String emitter, String receiver) {
        Loan loan = new Loan();
        loan.setDescription(description);
        loan.setValue(12.5);
        loan.setCurrencyId("USD");
        loan.setEmitter(new Emitter(emitter, null, null));
        loan.setReceivers(Collections.singletonMap("r", new ReceiverDocument(receiver, null, null)));
        loan.setEmitter(userIsEmitter);
        return loan;
    }

    @Test
    public void rowsShowTheLoanAndTheOtherPartyAndReportCardAndActionClicks() {
        adapter.updateLoans(Arrays.asList(loan("Pizza", true, "Me", "Ana"), loan("Rent", false, "Bob", "Me")));
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 800, 1600);

        View first = recyclerView.getChildAt(0);
        View second = recyclerView.getChildAt(1);
        assertEquals("Pizza", ((TextView) first.findViewById(R.id.tvLoanDescription)).getText().toString());
        assertEquals("Ana", ((TextView) first.findViewById(R.id.tvLoanName)).getText().toString());
        assertEquals("Bob", ((TextView) second.findViewById(R.id.tvLoanName)).getText().toString());
        assertEquals(java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(12.5),
                ((TextView) first.findViewById(R.id.tvLoanValue)).getText().toString());

        first.findViewById(R.id.cardLoan).performClick();
        second.findViewById(R.id.btnAction).performClick();
        assertEquals("[cardLoan 0, btnAction 1]", clicks.toString());
    }

    @Test
    public void searchKeepsLoansMatchingDescriptionOrNameAndEmptyTextRestoresAll() throws Exception {
        adapter.updateLoans(Arrays.asList(loan("Pizza", true, "Me", "Ana"), loan("Rent", false, "Bob", "Me"),
                loan("Book", true, "Me", "Carla")));
        filter("ana");
        assertEquals(1, adapter.getItemCount());
        assertEquals("Pizza", adapter.getLoans().get(0).getDescription());
        filter("RENT");
        assertEquals("Rent", adapter.getLoans().get(0).getDescription());
        filter("");
        assertEquals(3, adapter.getItemCount());
    }

    /** Filter works on its own thread and publishes on the main looper. */
    private void filter(String text) throws InterruptedException {
        final boolean[] done = {false};
        adapter.getFilter().filter(text, count -> done[0] = true);
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
