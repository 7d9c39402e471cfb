package br.com.ixtevik.euemprestei.transactionlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.core.EmptyItemCallback;
import br.com.ixtevik.euemprestei.document.LoanType;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import br.com.ixtevik.euemprestei.transactionlist.holder.TransactionViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransactionAdapterTest {

    /** The loan row shows "+" in the receiver colour, a payment "-" in the emitter colour; only payments can be long-pressed away. */
    @Test
    public void rowsShowTypeValueAndIconAndOnlyPaymentsOfferDeletion() {
        List<TransactionDocument> longPressed = new ArrayList<>();
        TransactionAdapter adapter = new TransactionAdapter(Collections.emptyList(),
                new EmptyItemCallback<TransactionDocument>() {
                    @Override
                    public void onItemLongClick(TransactionDocument item, int position) {
                        longPressed.add(item);
                    }
                });
        TransactionDocument loan = transaction(LoanType.LOAN, 100.0);
        TransactionDocument payment = transaction(LoanType.PAIMENT, 40.0);
        adapter.replaceItems(Arrays.asList(loan, payment));

        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        TransactionViewHolder loanRow = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(loanRow, 0);
        TransactionViewHolder paymentRow = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(paymentRow, 1);

        assertEquals(2, adapter.getItemCount());
        assertRow(loanRow, "Loan", "$100.00", R.drawable.ic_plus_circle_24dp, R.color.colorStatusReceiver);
        assertRow(paymentRow, "Payment", "$40.00", R.drawable.ic_minus_circle_24dp, R.color.colorStatusEmitter);

        parent.addView(loanRow.itemView);
        assertFalse(loanRow.itemView.performLongClick());
        assertTrue(paymentRow.itemView.performLongClick());
        assertEquals(Collections.singletonList(payment), longPressed);
    }

    private static TransactionDocument transaction(LoanType type, double value) {
        TransactionDocument transaction = new TransactionDocument();
        transaction.setType(type.getType());
        transaction.setValue(value);
        transaction.setCurrencyId("USD");
        return transaction;
    }

    private static void assertRow(TransactionViewHolder row, String type, String value, int icon, int color) {
        assertEquals(type, ((TextView) row.itemView.findViewById(R.id.tvTransactionType)).getText().toString());
        TextView valueView = row.itemView.findViewById(R.id.tvTransactionValue);
        assertEquals(value, valueView.getText().toString());
        assertEquals(ContextCompat.getColor(row.itemView.getContext(), color), valueView.getCurrentTextColor());
        ImageView iconView = row.itemView.findViewById(R.id.ivTransactionIcon);
        assertEquals(icon, shadowOf(iconView.getDrawable()).getCreatedFromResId());
    }
}
