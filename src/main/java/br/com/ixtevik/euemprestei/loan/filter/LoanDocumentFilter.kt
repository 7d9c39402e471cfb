/*
 * Narrows a loan adapter's list to the loans whose description, amount, emitter name or first
 * receiver name contains the typed text, ignoring case. Android's Filter runs performFiltering off
 * the UI thread, then passes its results to publishResults on the UI thread. publishResults
 * replaces the adapter's loans and refreshes the view, while the full list given to the
 * constructor stays the source for every pass.
 */
package br.com.ixtevik.euemprestei.loan.filter

import android.widget.Filter
import br.com.ixtevik.euemprestei.document.Loan as LoanDocument
import br.com.ixtevik.euemprestei.loan.LoanListAdapter

class LoanDocumentFilter(private val adapter: LoanListAdapter,
                             private val originalLoans: List<LoanDocument>) : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Each pass fills its own list, so a new pass never changes the one being published.
            val filteredLoans: ArrayList<LoanDocument> = ArrayList()
            val results = FilterResults()

            // A null or empty constraint yields every loan.
            if (constraint == null || constraint.isEmpty()) {
                filteredLoans.addAll(originalLoans)
            } else {
                // Only the pattern is trimmed, so "  Car " becomes "car".
                val filterPattern = constraint.toString().toLowerCase().trim()

                val matches = originalLoans.filter {
                    it.description.toString().toLowerCase().contains(filterPattern) ||
                            it.amount.toString().toLowerCase().contains(filterPattern) ||
                            it.emitter?.name?.toLowerCase()?.trim()?.contains(filterPattern) == true ||
                            it.firstReceiver?.name?.toLowerCase()?.trim()?.contains(filterPattern) == true
                }

                filteredLoans.addAll(matches)
            }
            results.values = filteredLoans
            results.count = filteredLoans.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            adapter.loans.clear()
            // This cast holds because performFiltering always stores an ArrayList in values.
            adapter.loans.addAll(results.values as ArrayList<LoanDocument>)
            adapter.notifyDataSetChanged()
        }
    }
