/*
 * Shows one loan in a bottom sheet: the other party's name, the description and a list of
 * transactions. A menu item deletes the loan, and a long press deletes a transaction; both go
 * through a confirmation dialog to the view model. onViewCreated sets up the list and menu, reads
 * the loan id from the arguments and starts loading. Each loan update then requests that loan's
 * transactions. Transaction results fill the list, show a toast, or close the sheet once they
 * return to Result.Initial.
 */
package br.com.ixtevik.euemprestei.loandetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.core.EmptyItemCallback
import br.com.ixtevik.euemprestei.core.Result
import br.com.ixtevik.euemprestei.core.base.BaseBottomSheetDialogFragment
import br.com.ixtevik.euemprestei.core.extensions.toast
import br.com.ixtevik.euemprestei.document.Loan
import br.com.ixtevik.euemprestei.document.TransactionDocument
import br.com.ixtevik.euemprestei.transactionlist.TransactionAdapter
import javax.inject.Inject

class LoanDetailsFragment : BaseBottomSheetDialogFragment() {
    private lateinit var transactionsAdapter: TransactionAdapter
    private lateinit var popupMenu: PopupMenu

    /**
     * Field-injected, so it must be set before onViewCreated runs.
     */
    @Inject
    lateinit var viewModel: LoanDetailsViewModel
    /**
     * Calls dismiss only while the sheet is attached and showing.
     */
    private fun dismissIfAdded() {
        if (isAdded && isVisible) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bottomsheet_loandetails, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapterItemClickListener = object : EmptyItemCallback<TransactionDocument>() {

            override fun onItemLongClick(item: TransactionDocument, position: Int) {
                super.onItemLongClick(item, position)
                showDeleteTransactionDialog(item)
            }
        }

        // Starts empty; the transactions observer fills it through replaceItems.
        transactionsAdapter = TransactionAdapter(emptyList(), adapterItemClickListener)
        view.findViewById<RecyclerView>(R.id.rvTransactions)!!.apply {
            adapter = transactionsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }

        val context = requireContext()
        popupMenu = PopupMenu(context, view.findViewById<AppCompatImageButton>(R.id.btnMenu)!!)
        popupMenu.menuInflater.inflate(R.menu.menu_loan_details, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.menu_item_delete) {
                // loan.value is null until the first load finishes; in that case the dialog method
                // returns without showing anything.
                showDeleteLoanDialog(viewModel.loan.value)
            }
            // Returning false reports the menu click as not consumed.
            false
        }
        view.findViewById<AppCompatImageButton>(R.id.btnMenu)!!.setOnClickListener { popupMenu.show() }

        // The cast throws when the argument is missing, because null cannot be cast to String. An
        // empty id stops setup before any loading or observing.
        val loanId = arguments?.getString(ARG_LOAN) as String
        if (loanId.isEmpty()) return

        viewModel.loadLoan(loanId)
        // Every loan emission reloads the transactions for the same id, so the list refreshes each
        // time the loan changes.
        viewModel
            .loan
            .observe(this, { loan ->
                viewModel.loadTransactions(loanId)
                view.findViewById<AppCompatTextView>(R.id.tvDescription)!!.text = loan.description
                // When this user is the emitter, the title names the first receiver; otherwise it
                // names the emitter. A missing party leaves the title null.
                if (loan.isEmitter) {
                    view.findViewById<AppCompatTextView>(R.id.tvTitle)!!.text = loan.firstReceiver?.name
                    view.findViewById<AppCompatTextView>(R.id.tvSubtitle)!!.text =
                        getString(R.string.loanDetailsFragment_label_subtitle_emitter)
                } else {
                    view.findViewById<AppCompatTextView>(R.id.tvTitle)!!.text = loan.emitter?.name
                    view.findViewById<AppCompatTextView>(R.id.tvSubtitle)!!.text =
                        getString(R.string.loanDetailsFragment_label_subtitle_receiver)
                }
            })

        viewModel.transactions
            .observe(this, { result ->
                when (result) {
                    is Result.Success -> submitTransactions(result.value)

                    is Result.Failure -> showErrorMessage(result.exception)

                    // A value equal to the Initial singleton closes the sheet; any value not
                    // matched above is ignored.
                    Result.Initial.INSTANCE as Any -> {
                        dismissIfAdded()
                    }

                    else -> Unit
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showDeleteLoanDialog(loan: Loan?) {
        // Returns early when there is no loan or no attached context. The dialog is shown only
        // while the activity exists and is not finishing, because a null activity makes the
        // comparison false.
        loan ?: return
        context ?: return

        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.loanDetailsFragment_dialog_remove_title)
            .setMessage(R.string.loanDetailsFragment_dialog_remove_message)
            .setPositiveButton(
                R.string.loanDetailsFragment_dialog_btn_negative
            ) { _, _ ->
                viewModel.deleteLoan(loan)
            }
            .setNegativeButton(R.string.alertDialog_btn_cancel, null)
            .create()
            .also { dialog ->
                if (activity?.isFinishing == false) {
                    dialog.show()
                }
            }
    }

    /**
     * Applies the same early returns and activity check as the loan dialog, but the confirm button
     * deletes only this transaction.
     */
    private fun showDeleteTransactionDialog(transaction: TransactionDocument?) {
        transaction ?: return
        context ?: return

        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.loanDetailsFragment_dialog_remove_title)
            .setMessage(R.string.loanDetailsFragment_dialog_remove_message_transaction)
            .setNegativeButton(R.string.alertDialog_btn_cancel, null)
            .setPositiveButton(
                R.string.loanDetailsFragment_dialog_btn_negative
            ) { _, _ ->
                viewModel.deleteTransaction(transaction)
            }
            .create()
            .also { dialog ->
                if (activity?.isFinishing == false) {
                    dialog.show()
                }
            }
    }

    private fun showErrorMessage(e: Exception) {
        // Exceptions without a message show nothing.
        e.message?.let { message -> toast(message) }
    }

    private fun submitTransactions(transactions: List<TransactionDocument>) {
        transactionsAdapter.replaceItems(transactions)
    }

    companion object {
        const val ARG_LOAN = "ARG_LOAN"
    }
}
