/*
 * RecyclerView adapter for TransactionDocument rows. It keeps its own mutable copy of the items,
 * binds each row with TransactionViewHolder, and forwards taps and long presses to an optional
 * ItemCallback. replaceItems swaps the copy's contents and then calls refresh. getItemCount and
 * binding both read that copy.
 */
package br.com.ixtevik.euemprestei.transactionlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.core.ItemCallback;
import br.com.ixtevik.euemprestei.core.base.FilterableListAdapter;
import br.com.ixtevik.euemprestei.core.extensions.ViewUtilsKt;
import br.com.ixtevik.euemprestei.document.TransactionDocument;
import br.com.ixtevik.euemprestei.transactionlist.holder.TransactionViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TransactionAdapter extends FilterableListAdapter<TransactionDocument, TransactionViewHolder> {

    /**
     * Mutable copy made in the constructor. replaceItems changes its contents in place, and this
     * class never modifies the caller's list.
     */
    private final List<TransactionDocument> allItems;

    private List<TransactionDocument> items;

    public List<TransactionDocument> getAllItems() {
        return allItems;
    }

    public TransactionAdapter() {
        // Mask 3 sets both bits, giving an empty list and no listener.
        this(null, null, 3, null);
    }

    /**
     * May be null; then taps and long presses go nowhere.
     */
    private final ItemCallback<TransactionDocument> listener;

    public final ItemCallback<TransactionDocument> getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(final TransactionViewHolder holder,
                                 final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position indexes allItems, and the holder shows that item.
        holder.bind(getAllItems().get(position));

        View itemView = holder.itemView;

        // Item click listener
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ItemCallback listener = getListener();
                if (listener != null) {
                    // The item is read from allItems at the moment of the tap.
                    listener.onItemClick(getAllItems().get(position), position);
                }
            }
        });

        // Item long press listener
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // Long press is ignored on the first item
                if (position == 0) {
                    return false;
                }

                ItemCallback listener = getListener();
                if (listener != null) {
                    listener.onItemLongClick(getAllItems().get(position), position);
                }

                // Returning true marks the long press as handled even when no listener is set.
                return true;
            }
        });
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        int itemLayoutId = R.layout.recycler_item_transaction;

        View inflatedView = ViewUtilsKt.inflate$default(parent, itemLayoutId, false, 2, null);
        return new TransactionViewHolder(inflatedView);
    }

    public void replaceItems(List<TransactionDocument> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The list is kept in items, and allItems is refilled with the same elements.
        this.items = list;

        // allItems is final, so it is cleared and refilled in place. The elements are copied over,
        // so later changes to list do not show up in the adapter.
        getAllItems().clear();
        getAllItems().addAll(list);

        this.refresh();
    }

    @Override
    public Filter getFilter() {
        // Makes a new TransactionFilter on each call; the filter holds no reference to this
        // adapter.
        return new TransactionFilter();
    }

    @Override
    public int getItemCount() {
        return getAllItems().size();
    }

    /**
     * Bit 1 of mask replaces list with an empty list, and bit 2 replaces listener with null. For
     * example, mask 2 keeps list and drops the listener.
     */
    public TransactionAdapter(List list, ItemCallback listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? null : listener);
    }

    public TransactionAdapter(List<TransactionDocument> list, ItemCallback<TransactionDocument> listener) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.listener = listener;
        // toMutableList makes a new list, so allItems can change without touching the caller's
        // list.
        allItems = CollectionsKt.toMutableList(list);
    }
}
