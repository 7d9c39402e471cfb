/*
 * Shows Loan rows in a RecyclerView and supports filtering. The adapter owns a mutable copy of the
 * loans that backs the item count and binding. A LoanDocumentFilter, built over a separate source
 * list, rewrites that copy while filtering. updateLoans replaces the shown rows and the filter's
 * source together, so the two never drift apart. Each LoanHolder sends the clicks of two views to
 * the adapter's single listener and formats amounts with its own currency formatter.
 */
package br.com.ixtevik.euemprestei.loan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.core.base.BaseViewHolder;
import br.com.ixtevik.euemprestei.core.extensions.ViewUtilsKt;
import br.com.ixtevik.euemprestei.document.Emitter;
import br.com.ixtevik.euemprestei.document.Loan;
import br.com.ixtevik.euemprestei.document.ReceiverDocument;
import br.com.ixtevik.euemprestei.loan.filter.LoanDocumentFilter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

/**
 * Rows of loans for the main screen's tabs. Clicks on a row's card (cardLoan) and on its action
 * button (btnAction) are reported with the clicked view and the row position.
 */
public final class LoanListAdapter extends RecyclerView.Adapter<LoanListAdapter.LoanHolder> implements Filterable {

    @NonNull
    private final Function2<View, Integer, Unit> clickListener;

    @NonNull
    private final List<Loan> loans;

    private Filter loanFilter;

    public LoanListAdapter(@NonNull List<Loan> loans, @NonNull Function2<? super View, ? super Integer, Unit> clickListener) {
        // The cast only narrows the generic bounds, and invoke still receives a View and an
        // Integer.
        this.clickListener = (Function2<View, Integer, Unit>) clickListener;
        // A mutable copy: the filter clears and refills it with the matching loans.
        this.loans = CollectionsKt.toMutableList(loans);
        // The filter is built over the caller's list rather than the copy, so its source is not
        // touched when loans is cleared and refilled.
        this.loanFilter = new LoanDocumentFilter(this, loans);
    }

    /**
     * The shown list, live: positions reported to the click listener index it.
     */
    @NonNull
    public final List<Loan> getLoans() {
        return loans;
    }

    /**
     * Shows the given loans and filters over them from now on.
     */
    public final void updateLoans(@NonNull List<Loan> list) {
        // Clearing and refilling keeps the same list object, so a reference taken from getLoans()
        // sees the new rows.
        loans.clear();
        loans.addAll(list);
        // A new filter over list replaces the old one, so later filtering searches these loans
        // instead of the earlier ones.
        loanFilter = new LoanDocumentFilter(this, list);
        // Refreshes every row, since any number of them may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return loanFilter;
    }

    @Override
    public int getItemCount() {
        // Counts the copy, so after a filter it is the number of matching loans only.
        return loans.size();
    }

    @NonNull
    @Override
    public LoanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder gets the adapter's one click listener, so the listener must tell rows apart
        // by position.
        return new LoanHolder(ViewUtilsKt.inflate$default(parent, R.layout.recycler_item_loan, false, 2, null), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull LoanHolder holder, int position) {
        // position indexes the copy, which may be a filtered subset of the loans given to the
        // constructor.
        holder.bind(loans.get(position));
    }

    /**
     * One loan: description, value in the loan's currency and the other party's name.
     */
    public static final class LoanHolder extends BaseViewHolder<Loan> {
        /**
         * One formatter per holder, because setCurrency changes it. It uses the default locale's
         * symbols and grouping.
         */
        private final NumberFormat numberFormat = NumberFormat.getCurrencyInstance();

        LoanHolder(@NonNull View itemView, @NonNull final Function2<View, Integer, Unit> clickListener) {
            super(itemView);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than bind time, so a moved row
                    // reports its current index. NO_POSITION means the row is not currently placed
                    // in the adapter, and the click is dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.invoke(view, position);
                    }
                }
            };
            // The card and the action button share one listener, and the view argument tells them
            // apart.
            itemView.findViewById(R.id.cardLoan).setOnClickListener(listener);
            itemView.findViewById(R.id.btnAction).setOnClickListener(listener);
        }

        void bind(@NonNull Loan loan) {
            ((AppCompatTextView) itemView.findViewById(R.id.tvLoanDescription)).setText(loan.getDescription());

            // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
            // 4217. With no id, the formatter keeps the currency set by the last loan bound to
            // this holder, or the locale's currency for a new holder.
            if (loan.getCurrencyId() != null)
                numberFormat.setCurrency(Currency.getInstance(loan.getCurrencyId()));
            // A null value is formatted as 0.0 in the current currency.
            Double value = loan.getValue();
            ((AppCompatTextView) itemView.findViewById(R.id.tvLoanValue)).setText(numberFormat.format(value != null ? value : 0.0));

            // The other party: the first receiver when the user lent, else the emitter.
            String name;
            // A null name leaves the name field empty, because TextView shows null text as empty.
            if (loan.isEmitter()) {
                ReceiverDocument receiver = loan.getFirstReceiver();
                name = receiver != null ? receiver.getName() : null;
            } else {
                Emitter emitter = loan.getEmitter();
                name = emitter != null ? emitter.getName() : null;
            }
            ((AppCompatTextView) itemView.findViewById(R.id.tvLoanName)).setText(name);
        }
    }
}
