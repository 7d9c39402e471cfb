/*
 * Base adapter for RecyclerView lists that can also be filtered; refresh redraws every row through
 * notifyDataSetChanged.
 */
package br.com.ixtevik.euemprestei.core.base;

import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterableListAdapter<T, H extends BaseViewHolder<T>> extends RecyclerView.Adapter<H> implements Filterable {

    public final void refresh() {
        this.notifyDataSetChanged();
    }

}
