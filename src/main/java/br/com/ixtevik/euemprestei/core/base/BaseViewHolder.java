/*
 * Base row holder for RecyclerView lists of items of type T; it keeps its item view's context for
 * subclasses to use when binding.
 */
package br.com.ixtevik.euemprestei.core.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final Context context;

    public final Context getContext() {
        return this.context;
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        this.context = context;
    }

}
