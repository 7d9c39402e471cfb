/*
 * Filter whose performFiltering returns an empty FilterResults for every query and whose
 * publishResults does nothing.
 */
package br.com.ixtevik.euemprestei.transactionlist;

import android.widget.Filter;

public final class TransactionFilter extends Filter {

    @Override
    protected Filter.FilterResults performFiltering(CharSequence query) {
        return new Filter.FilterResults();
    }

    @Override
    protected void publishResults(CharSequence query, Filter.FilterResults results) {
    }

    TransactionFilter() {
        super();
    }

}
