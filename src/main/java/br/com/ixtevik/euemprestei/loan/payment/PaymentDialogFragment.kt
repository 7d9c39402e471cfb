/*
 * Shows a payment dialog for one loan and acts as the view for PaymentPresenter. Radio changes and
 * button clicks go to the presenter, which calls back into the fragment to fill in amounts, show
 * or hide the amount input and loading state, and enable the pay button. Views are looked up in
 * onCreateDialog. The presenter is attached and loads the loan in onResume, and is detached in
 * onDestroyView. Amounts are shown through a shared NumberFormat, which showCurrency replaces with
 * a currency instance, and are read back as doubles through the same format and a
 * CurrencyTextWatcher.
 */
package br.com.ixtevik.euemprestei.loan.payment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager

import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.core.extensions.hideKeyboard
import br.com.ixtevik.euemprestei.core.extensions.setVisible
import br.com.ixtevik.euemprestei.core.extensions.toast
import br.com.ixtevik.euemprestei.core.text.CurrencyTextWatcher
import br.com.ixtevik.euemprestei.document.Loan

import dagger.android.support.AndroidSupportInjection

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import javax.inject.Inject

class PaymentDialogFragment : DialogFragment(), PaymentView {
    override fun getPartialPaymentButton(): RadioButton
        = rbPaymentPartial

    override fun enablePayButton() {
        positiveButton.isEnabled = true
    }

    @Inject
    lateinit var presenter: PaymentPresenter

    /**
     * Injection runs before super.onAttach, so presenter is set before any later callback or
     * listener uses it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    private lateinit var alertDialog: AlertDialog
    private lateinit var constraintLayout: ConstraintLayout

    private lateinit var tvName: TextView
    private lateinit var tvLoan: TextView
    private lateinit var tvPaid: TextView
    private lateinit var tvRemaining: TextView
    private lateinit var progressBar: ProgressBar

    private lateinit var rgPayment: RadioGroup
    private lateinit var rbPaymentAll: RadioButton
    private lateinit var rbPaymentPartial: RadioButton

    private lateinit var edtPaymentValue: EditText
    private var amountWatcher: CurrencyTextWatcher? = null

    private lateinit var btnActionExpand: ImageButton
    private lateinit var positiveButton: Button
    /**
     * Holds the layout state from before the current click. The click handler reads the old value
     * throughout and flips it only as its last step.
     */
    var expanded: Boolean = false
    /**
     * Plain number format with no currency symbol until showCurrency replaces it. Both amount
     * readers take their currency from whichever format is current.
     */
    private var numberFormat: NumberFormat = NumberFormat.getNumberInstance()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_payment, null)

        // Both buttons get null listeners here. The real listeners are attached in onResume, so a
        // click goes to the presenter rather than closing the dialog, and dismissal happens
        // through closeDialog.
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialogTheme)
                .setTitle(null)
                .setView(dialogView)
                .setPositiveButton(R.string.alertDialog_btn_pay, null)
                .setNegativeButton(R.string.alertDialog_btn_cancel, null)

        constraintLayout = dialogView.findViewById(R.id.constraintPayment)!!

        tvName = dialogView.findViewById<AppCompatTextView>(R.id.tvName)!!
        tvLoan = dialogView.findViewById<AppCompatTextView>(R.id.tvLoan)!!
        tvPaid = dialogView.findViewById<AppCompatTextView>(R.id.tvPaid)!!
        tvRemaining = dialogView.findViewById<AppCompatTextView>(R.id.tvRemaining)!!

        progressBar = dialogView.findViewById(R.id.progressBar)!!

        rgPayment = dialogView.findViewById(R.id.rgPayment)!!
        // Sends the checked id to the presenter. The presenter is already injected in onAttach,
        // but it is only attached as the view in onResume.
        rgPayment.setOnCheckedChangeListener { _, id -> presenter.onRadioChecked(id) }
        rbPaymentAll = dialogView.findViewById<AppCompatRadioButton>(R.id.rbPaymentAll)!!
        rbPaymentPartial = dialogView.findViewById<AppCompatRadioButton>(R.id.rbPaymentPartial)!!

        edtPaymentValue = dialogView.findViewById<AppCompatEditText>(R.id.edtPaymentValue)!!

        // The collapsed set is cloned from the layout just inflated. The expanded set is loaded
        // from a second layout file. Both are captured once and reused on every toggle.
        val collapsed = ConstraintSet()
        collapsed.clone(constraintLayout)

        val expandedSet = ConstraintSet()
        expandedSet.clone(requireContext(), R.layout.dialog_payment_expanded)

        // Toggles between the collapsed and expanded layouts and shows/hides the loan details
        btnActionExpand = dialogView.findViewById<AppCompatImageButton>(R.id.btnActionExpand)!!.apply {
            setOnClickListener {
                // The delayed transition must start before applyTo so that the constraint change
                // is animated.
                TransitionManager.beginDelayedTransition(constraintLayout)
                (if (expanded) collapsed else expandedSet).applyTo(constraintLayout)
                // Applying a ConstraintSet also applies the visibility stored in it, which can
                // hide the amount field. The field is shown again when partial payment is
                // selected.
                if (rbPaymentPartial.isChecked) enableAmountInput()
                setImageResource(if (expanded) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up)

                // expanded still holds the old state here, so the labels and values become visible
                // when switching to the expanded layout and hidden when collapsing.
                dialogView.findViewById<AppCompatTextView>(R.id.labelLoan)!!.setVisible(!expanded)
                dialogView.findViewById<AppCompatTextView>(R.id.tvLoan)!!.setVisible(!expanded)
                dialogView.findViewById<AppCompatTextView>(R.id.labelPaid)!!.setVisible(!expanded)
                dialogView.findViewById<AppCompatTextView>(R.id.tvPaid)!!.setVisible(!expanded)

                expanded = !expanded
            }
        }

        // The dialog is kept so onResume can look up its buttons.
        return alertDialogBuilder.create().also { alertDialog = it }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        // The "as String" cast throws if the "ARG_LOAN" argument is missing.
        presenter.loadLoan(arguments?.getString("ARG_LOAN") as String)

        // DialogFragment shows the dialog in onStart, so the buttons exist by onResume. The
        // listeners are set again on every resume.
        positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListener(presenter::onConfirmClicked)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(presenter::onCancelClicked)
    }

    override fun showLoanDetails(loan: Loan?) {
        // A null loan, or a null field, is shown as a formatted zero.
        tvPaid.text = numberFormat.format(loan?.amountPaid ?: 0.00)
        tvLoan.text = numberFormat.format(loan?.value ?: 0.00)
        tvRemaining.text = numberFormat.format(loan?.ramaining ?: 0.00)
    }

    override fun setEmitterName(name: String?) {
        tvName.text = name
    }

    override fun disableAmountInput() {
        edtPaymentValue.setVisible(false)
    }

    /**
     * Parses the formatted remaining text back through the watcher and divides by 100, treating
     * the result as minor units; for example, "1250" gives 12.5. The method returns 0.0 if
     * showCurrency has not run yet or the text does not parse.
     */
    override fun getRemainingBalance() = amountWatcher?.formatCurrency(tvRemaining.text.toString(),
            numberFormat.currency)?.toDoubleOrNull()?.div(100) ?: 0.00

    override fun closeDialog() {
        dismiss()
    }

    override fun disablePayButton() {
        positiveButton.isEnabled = false
    }

    override fun enableAmountInput() {
        edtPaymentValue.setVisible(true)
    }

    override fun showLoading() {
        progressBar.setVisible(true)
    }

    override fun hideLoading() {
        progressBar.setVisible(false)
    }

    override fun showError(exception: Exception) =
            toast(exception.message ?: getString(R.string.firebaseAuthService_error_unknown))

    override fun showPaymentOptions(loan: Loan?) {
        // Loans where the user is the emitter get the receiver wording on both radio buttons.
        val (allText, partialText) = if (loan?.isEmitter == true) {
            Pair(R.string.paymentDialog_rb_text_paid_all_receiver,
                    R.string.paymentDialog_rb_paid_partial_receiver)
        } else {
            Pair(R.string.paymentDialog_rb_text_paid_all,
                    R.string.paymentDialog_rb_paid_partial)
        }
        rbPaymentAll.setText(allText)
        rbPaymentPartial.setText(partialText)
    }

    /**
     * A null or unknown code makes Currency.getInstance throw. The catch then falls back to the
     * default locale's currency.
     */
    override fun showCurrency(currencyCode: String?) {
        numberFormat = NumberFormat.getCurrencyInstance().apply {
            currency = try {
                Currency.getInstance(currencyCode)
            } catch (e: Exception) {
                Currency.getInstance(Locale.getDefault())
            }
        }
        // The watcher shares the new numberFormat, so the input and the displayed values use the
        // same currency.
        amountWatcher = CurrencyTextWatcher(edtPaymentValue, numberFormat, false).apply {
            edtPaymentValue.addTextChangedListener(this)
        }
    }

    /**
     * Reads the typed amount the same way as getRemainingBalance and returns 0.0 when there is no
     * watcher or the text does not parse.
     */
    override fun getEnteredValue() = amountWatcher?.formatCurrency(edtPaymentValue.text.toString(),
            numberFormat.currency)?.toDoubleOrNull()?.div(100) ?: 0.00

    /**
     * Refreshing here only hides the soft keyboard.
     */
    override fun refresh() = hideKeyboard()

    companion object
}
