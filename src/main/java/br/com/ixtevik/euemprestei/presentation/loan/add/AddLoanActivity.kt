/*
 * Runs the screen for entering a new loan and serves as the view for AddLoanPresenter. User input
 * goes to the presenter: the loan direction, the friend chips, the currency, the due date and the
 * save button. The presenter answers through the view methods here, which fill or clear the chips,
 * show or hide the picker rows, show errors and toggle the loading state. The presenter is
 * attached in onCreate before any listener is set and detached in onDestroy. The currency, friend
 * and date dialogs report back through the listener interfaces this class implements.
 */
package br.com.ixtevik.euemprestei.presentation.loan.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.ViewCompat
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.core.DatePickerFragment
import br.com.ixtevik.euemprestei.core.base.BaseToolbarActivity
import br.com.ixtevik.euemprestei.core.extensions.focusAndShowKeyboard
import br.com.ixtevik.euemprestei.core.extensions.loadJson
import br.com.ixtevik.euemprestei.core.extensions.setVisible
import br.com.ixtevik.euemprestei.core.extensions.toast
import br.com.ixtevik.euemprestei.core.text.CurrencyTextWatcher
import br.com.ixtevik.euemprestei.document.CurrencyDocument
import br.com.ixtevik.euemprestei.document.Friend
import br.com.ixtevik.euemprestei.document.ProfileDocument
import br.com.ixtevik.euemprestei.di.currency.CurrencyDialogFragment
import br.com.ixtevik.euemprestei.friends.dialog.FriendsDialogFragment
import kotlinx.android.synthetic.main.activity_add_loan.*
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AddLoanActivity : BaseToolbarActivity(),
    AddLoanView,
    CurrencyDialogFragment.OnCurrencySelectedListener,
    FriendsDialogFragment.Listener,
    DatePickerFragment.DateSelectedListener {

    /**
     * Used by attachView in onCreate, so it has to be injected before that call runs.
     */
    @Inject
    lateinit var presenter: AddLoanPresenter

    /**
     * The dialogs are made once for each activity instance, so the isAdded guards below always
     * check the same fragment that show() adds.
     */
    private val currencyDialog: CurrencyDialogFragment =
        CurrencyDialogFragment()
    private val friendPickerDialog = FriendsDialogFragment.newInstance(0)
    private val datePickerDialog by lazy { DatePickerFragment() }
    /**
     * Shared state: showCurrency changes its currency, and both the money watcher and getValue
     * read it.
     */
    private var numberFormat: NumberFormat = NumberFormat.getCurrencyInstance()
    /**
     * Stays null until the first showCurrency call. Until then getValue yields 0.0.
     */
    private var moneyWatcher: CurrencyTextWatcher? = null

    companion object {
        private const val ARG_LOAN_TYPE = "ARG_LOAN_TYPE"
    }

    override fun getLayoutId(): Int = R.layout.activity_add_loan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)
        setToolbarTitle(getString(R.string.addLoanActivity_label_title))

        ViewCompat.setElevation(progressBar, 5f)

        edtCurrency.apply {
            // Shows the default locale's currency symbol until the presenter's loadDefaultCurrency
            // leads to showCurrency.
            text = numberFormat.currency.symbol

            setOnClickListener { showCurrencyDialog() }
        }

        rgLoanType.apply {
            // The listener is set before check(id), so the first selection also reaches
            // presenter.setEmitter.
            setOnCheckedChangeListener { _, checkedId ->
                presenter.setEmitter(checkedId == R.id.rbEmitter)
            }
            // A missing extra reads as 0, so it selects rbEmitter. Any value other than 0 selects
            // rbReceiver.
            val id = when (intent.getIntExtra(ARG_LOAN_TYPE, 0)) {
                0 -> R.id.rbEmitter
                else -> R.id.rbReceiver
            }

            check(id)
        }

        cpEmmitter.apply {
            // The close icon clears the emitter in the presenter. A tap on the chip opens the same
            // friend picker that the receiver chip uses.
            setOnCloseIconClickListener {
                presenter.clearEmitter()
            }
            setOnClickListener { showFriendPicker() }
        }

        cpReceiver.apply {
            setOnCloseIconClickListener {
                presenter.clearReceiver()
            }
            setOnClickListener { showFriendPicker() }
        }
        labelDescription.setOnClickListener {
            edtDescription.focusAndShowKeyboard()
        }
        tvDueDate.setOnClickListener { showDatePickerDialog() }

        labelDueDate.setOnClickListener { showDatePickerDialog() }

        btnSave.setOnClickListener { presenter.saveLoan() }

        // Called last, once every listener is in place, so the currency the presenter picks lands
        // on a fully wired screen.
        presenter.loadDefaultCurrency()
    }

    fun showFriendPicker() {
        when {
            // This skips showing when the fragment is already added, for example after a double
            // tap, or when the activity is finishing.
            friendPickerDialog.isAdded || isFinishing -> return
            else -> friendPickerDialog.show(supportFragmentManager, friendPickerDialog.tag)
        }
    }

    fun showCurrencyDialog() {
        when {
            currencyDialog.isAdded || isFinishing -> return
            else -> currencyDialog.show(supportFragmentManager, currencyDialog.tag)
        }
    }

    fun showDatePickerDialog() {
        when {
            datePickerDialog.isAdded || isFinishing -> return
            else -> datePickerDialog.show(supportFragmentManager, datePickerDialog.tag)
        }
    }

    /**
     * Does nothing on this screen.
     */
    override fun refresh() = Unit

    override fun showError(exception: Exception) {
        // Uses a generic message when the exception has no message.
        toast(exception.message ?: getString(R.string.firebaseAuthService_error_unknown), Toast.LENGTH_LONG)
    }

    override fun showEmitterMissingError() {
        toast(getString(R.string.addLoanActivity_message_informe_emitter), Toast.LENGTH_LONG)
    }

    override fun showDateMissingError() {
        toast(getString(R.string.addLoanActivity_message_inform_date), Toast.LENGTH_LONG)
    }

    override fun showValueMissingError() {
        toast(getString(R.string.addLoanActivity_message_informe_value_loan), Toast.LENGTH_LONG)
    }

    override fun showDescriptionMissingError() {
        toast(getString(R.string.addLoanActivity_message_informe_description), Toast.LENGTH_LONG)
    }

    override fun showTransactionSaved() {
        // Returns 1 when the loan is not an emitter loan and 0 otherwise. This matches the
        // ARG_LOAN_TYPE convention read in onCreate.
        setResult(
            Activity.RESULT_OK,
            Intent().apply { putExtra(ARG_LOAN_TYPE, if (!presenter.isEmitter()) 1 else 0) })
        finish()
    }

    override fun showReceiverPicker() {
        // The chip, its label and its divider always change visibility together.
        // hideReceiverPicker reverses this.
        cpReceiver.setVisible(true)
        labelReceiver.setVisible(true)
        viewDividerReceiver.setVisible(true)
    }

    override fun showEmitterPicker() {
        cpEmmitter.setVisible(true)
        labelEmmitter.setVisible(true)
        viewDividerEmmitter.setVisible(true)
    }

    override fun showEmitter(profile: ProfileDocument) {
        cpEmmitter.apply {
            text = profile.name
            isCloseIconVisible = true
            setChipIconResource(R.drawable.ic_account_circle_24dp)
        }
    }

    override fun clearEmitterField() {
        cpEmmitter.apply {
            // Puts the chip back in its empty "add" look: no close icon and the add icon.
            text = getString(R.string.addLoanActivity_cp_label_add)
            isCloseIconVisible = false
            setChipIconResource(R.drawable.ic_add_24dp)
        }
    }

    override fun showReceiver(profile: ProfileDocument) {
        cpReceiver.apply {
            text = profile.name
            isCloseIconVisible = true
            setChipIconResource(R.drawable.ic_account_circle_24dp)
        }
    }

    override fun clearReceiverField() {
        cpReceiver.apply {
            text = getString(R.string.addLoanActivity_cp_label_add)
            isCloseIconVisible = false
            setChipIconResource(R.drawable.ic_add_24dp)
        }
    }

    override fun showCurrency(currency: CurrencyDocument?) {
        val default = Currency.getInstance(Locale.getDefault())

        // A null document gives Currency.getInstance(null), and an unknown code is also rejected.
        // Both exceptions are caught, so the locale default is used.
        numberFormat.currency = try {
            Currency.getInstance(currency?.currencyId)
        } catch (e: Exception) {
            default
        }

        // The previous currency's watcher comes off first. The new one formats with numberFormat, so
        // it is built after the currency is set. Setting "0" runs it so the field restarts at zero
        // in the new currency.
        edtValue.removeTextChangedListener(moneyWatcher)
        moneyWatcher = CurrencyTextWatcher(edtValue, numberFormat, true)
        edtValue.addTextChangedListener(moneyWatcher)
        edtValue.setText("0")

        // The symbol comes from the document when it has one. Otherwise the locale default's
        // symbol is shown.
        edtCurrency.text = currency?.currencySymbol ?: default.symbol
    }

    override fun onFriendSelected(vararg friends: Friend) {
        // Every selected friend is converted to a profile, and the presenter decides where they
        // go.
        presenter.selectFriends(friends.map { it.mapperToProfile() })
    }

    override fun showReceiverMissingError() {
        toast(getString(R.string.addLoanActivity_message_inform_receiver), Toast.LENGTH_LONG)
    }

    override fun showLoading() {
        progressBar.setVisible(true)
    }

    /**
     * Null when the view has no text. Otherwise the text is trimmed, and the presenter checks it
     * for a missing date.
     */
    override fun getDateText(): String? = tvDueDate.text?.toString()?.trim()

    override fun hideLoading() {
        progressBar.setVisible(false)
    }

    override fun disableSaveButton() {
        btnSave.setEnabled(false)
    }

    override fun getValue(): Double {
        // The watcher's value carries two implied decimal places
        val doubleValue = (moneyWatcher?.formatCurrency(
            edtValue.text?.toString()?.trim() ?: "0",
            numberFormat.currency
        ))
            ?.toDoubleOrNull() ?: 0.0
        // If formatCurrency returns "1250", the value is 1250 / 100 = 12.5. A null watcher or text
        // that cannot be parsed gives 0.0.
        return doubleValue / 100
    }

    override fun getCurrencyJson(): String {
        // Gives the presenter the text of the moedas.json file as read by loadJson.
        return loadJson("moedas.json")
    }

    override fun getDescription(): String? {
        return edtDescription.text?.toString()?.trim()
    }

    override fun onCurrencySelected(currency: CurrencyDocument) {
        presenter.selectCurrency(currency)
    }

    override fun enableSaveButton() {
        btnSave.setEnabled(true)
    }

    override fun hideReceiverPicker() {
        cpReceiver.setVisible(false)
        labelReceiver.setVisible(false)
        viewDividerReceiver.setVisible(false)
    }

    override fun hideEmitterPicker() {
        cpEmmitter.setVisible(false)
        labelEmmitter.setVisible(false)
        viewDividerEmmitter.setVisible(false)
    }

    override fun onDestroy() {
        // Detaching comes before super.onDestroy so the presenter stops calling views that are
        // being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDateSelected(date: Date, formattedDate: String) {
        // Only the formatted text is kept and the Date is dropped. The presenter reads this text
        // back through getDateText.
        tvDueDate.text = formattedDate
    }
}
