package br.com.ixtevik.euemprestei.view.currency.adapter.filter

import android.widget.Filter
import br.com.ixtevik.euemprestei.document.CurrencyDocument
import br.com.ixtevik.euemprestei.currency.adapter.CurrencyAdapter
import java.util.Locale

class CurrencyFilter(
    private val adapter: CurrencyAdapter,
    private val originalCurrencies: List<CurrencyDocument>
) : Filter() {

    /**
     * Runs on a worker thread; publishResults runs on the UI thread. Each pass fills its own list,
     * so a new pass never changes the one being published.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filteredCurrencies: MutableList<CurrencyDocument> = ArrayList()
        // A null or empty constraint restores the full list.
        if (constraint.isNullOrEmpty()) {
            filteredCurrencies.addAll(originalCurrencies)
        } else {
            // A constraint of only spaces trims to an empty pattern, which every name contains, so
            // everything is listed.
            val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim()

            // Matches on either the currency name or the display name
            filteredCurrencies.addAll(originalCurrencies.filter {
                (it.currencyName.toString().lowercase(Locale.getDefault()).contains(filterPattern) ||
                        it.name.toString().lowercase(Locale.getDefault()).contains(filterPattern))
            })
        }

        return FilterResults().apply {
            values = filteredCurrencies
            count = filteredCurrencies.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.run {
            getItems().clear()
            // The cast holds because values is always the ArrayList filled in performFiltering.
            getItems().addAll(results.values as ArrayList<CurrencyDocument>)
        }

        adapter.notifyDataSetChanged()
    }
}
