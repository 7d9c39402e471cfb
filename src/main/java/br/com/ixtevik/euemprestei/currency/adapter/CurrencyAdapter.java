/*
 * Shows a selectable list of CurrencyDocument rows in a RecyclerView, with one placeholder row
 * when there is nothing to show. The adapter keeps two lists: currencies, the full list it was
 * given, and items, a mutable copy that rows are bound from. A click moves the selected flag from
 * the old document to the new one, refreshes both rows, and reports the clicked document's index
 * in currencies to the listener. getFilter lazily creates one CurrencyFilter over this adapter and
 * the full currencies list.
 */
package br.com.ixtevik.euemprestei.currency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.core.extensions.ViewUtilsKt;
import br.com.ixtevik.euemprestei.view.currency.adapter.filter.CurrencyFilter;
import br.com.ixtevik.euemprestei.currency.adapter.holder.CurrencyItemViewHolder;
import br.com.ixtevik.euemprestei.currency.adapter.holder.EmptyViewHolder;
import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> implements Filterable {

    private List<CurrencyDocument> currencies;
    private List<CurrencyDocument> items;
    /**
     * Row index into items, not into currencies; -1 means nothing has been selected yet.
     */
    private int selectedPosition;
    /**
     * Receives the clicked document's index in currencies, not its row position.
     */
    private Function1<? super Integer, Unit> onItemClickListener;
    private Filter filter;

    static {
        new Companion(null);
    }

    public CurrencyAdapter(List<CurrencyDocument> currencies, Function1<? super Integer, Unit> onItemClickListener) {
        this.currencies = currencies;
        this.onItemClickListener = onItemClickListener;
        this.selectedPosition = -1;
        // items starts as a separate mutable copy, so changing it leaves currencies untouched.
        this.items = CollectionsKt.toMutableList(currencies);
    }

    /**
     * Maps a row back to the full list by equality lookup: with currencies [A, B, C] and items
     * [C], row 0 gives 2. Returns -1 if the document is absent, and the first match if it appears
     * twice.
     */
    private int indexInCurrencies(int position) {
        return currencies.indexOf(items.get(position));
    }

    private void bindCurrency(CurrencyViewHolder holder, final int position) {
        holder.bind(items.get(position), new Function2<View, Integer, Unit>() {
            @Override
            public Unit invoke(View view, Integer clickedPosition) {
                // getOrNull turns the initial -1 selection into null, so on the first click no
                // previous document is cleared.
                CurrencyDocument previous = CollectionsKt.getOrNull(getItems(), getSelectedPosition());
                if (previous != null) {
                    previous.setSelected(false);
                }
                // Uses the position captured at bind time; the clickedPosition argument is not
                // read.
                CurrencyDocument current = CollectionsKt.getOrNull(getItems(), position);
                if (current != null) {
                    current.setSelected(true);
                }
                // Flags are changed first so both rebinds read the new state: the old row is
                // refreshed, then the new position is stored and that row is refreshed.
                notifyItemChanged(getSelectedPosition());
                setSelectedPosition(position);
                notifyItemChanged(getSelectedPosition());

                onItemClickListener.invoke(indexInCurrencies(position));
                return Unit.INSTANCE;
            }
        });
    }

    private void bindEmpty(CurrencyViewHolder holder) {
        // The placeholder gets no document and a click callback that does nothing.
        holder.bind(null, new Function2<View, Integer, Unit>() {
            @Override
            public Unit invoke(View view, Integer position) {
                return Unit.INSTANCE;
            }
        });
    }

    public final List<CurrencyDocument> getItems() {
        return items;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public Filter getFilter() {
        // Built on the first call and reused afterwards; it is given the full currencies list
        // rather than items.
        Filter current = filter;
        if (current == null) {
            current = new CurrencyFilter(this, currencies);
        }
        filter = current;
        return current;
    }

    // With no items a single placeholder row is shown
    @Override
    public int getItemCount() {
        return items.isEmpty() ? 1 : items.size();
    }

    // -1 is the placeholder row, 0 a currency row
    @Override
    public int getItemViewType(int position) {
        return items.isEmpty() ? -1 : 0;
    }

    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, int position) {
        // The row type chooses the binder; getItemViewType only ever returns 0 or -1.
        switch (getItemViewType(position)) {
            case 0:
                bindCurrency(holder, position);
                break;
            case -1:
                bindEmpty(holder);
                break;
            default:
                break;
        }
    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than -1 inflates a currency row.
        return viewType != -1
                ? new CurrencyItemViewHolder(ViewUtilsKt.inflate(parent, R.layout.recycler_item_currency, false))
                : new EmptyViewHolder(ViewUtilsKt.inflate(parent, R.layout.recycler_item_currency_empty, false));
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Common base so both row kinds bind through one call; currency is null for the placeholder.
     */
    public abstract static class CurrencyViewHolder extends RecyclerView.ViewHolder {

        public CurrencyViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(CurrencyDocument currency, Function2<? super View, ? super Integer, Unit> clickListener);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
