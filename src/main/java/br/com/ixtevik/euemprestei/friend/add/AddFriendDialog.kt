/*
 * Shows a dialog for adding a friend by typing a name, email and phone or by importing them from a
 * device contact, and passes the typed values to the view model as a Friend. The fragment observes
 * the view model's state to show progress, put errors on single fields or close itself. Importing
 * runs a permission check, then the system contact picker, then content-provider queries for the
 * picked contact's emails and phones, and fills the form directly or after a choice dialog.
 * viewDialog and alertDialog are set in onCreateDialog, and every later callback depends on them.
 */
package br.com.ixtevik.euemprestei.friend.add

import android.Manifest.permission.READ_CONTACTS
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.ViewIds
import br.com.ixtevik.euemprestei.core.DomainException.EmptyNameException
import br.com.ixtevik.euemprestei.core.DomainException.InvalidEmailException
import br.com.ixtevik.euemprestei.core.DomainException.ShortPhoneException
import br.com.ixtevik.euemprestei.core.extensions.askPermissions
import br.com.ixtevik.euemprestei.core.extensions.hasPermissions
import br.com.ixtevik.euemprestei.core.extensions.setVisible
import br.com.ixtevik.euemprestei.core.extensions.toast
import br.com.ixtevik.euemprestei.core.text.PhoneTextWatcher
import br.com.ixtevik.euemprestei.document.Friend
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddFriendDialog : DialogFragment(), View.OnClickListener {

    /**
     * Set by AndroidSupportInjection in onAttach, which runs before onCreateDialog reads state
     * from it.
     */
    @Inject
    lateinit var viewModel: AddFriendViewModel

    /**
     * The inflated form. Every field lookup in this class goes through it, so it must be assigned
     * before any click or result callback runs.
     */
    private lateinit var viewDialog: View
    private lateinit var alertDialog: AlertDialog

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so viewModel is ready before any lifecycle step
        // that follows attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewDialog = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.dialog_add_friend, null)

        // Both buttons get null listeners here and real ones in onResume. A tap on Add therefore
        // does not close the dialog on its own; it stays open until state Added dismisses it, so
        // validation errors can appear in the form.
        val builder =
            AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialogTheme)
                .setTitle(null)
                .setView(viewDialog)
                .setPositiveButton(R.string.alertDialog_btn_add, null)
                .setNegativeButton(R.string.alertDialog_btn_cancel, null)

        // Observing with the fragment as owner stops updates once the fragment's lifecycle ends.
        viewModel.state.observe(this, Observer {
            when (it) {
                is FriendState.Loading -> showLoading(it)
                is FriendState.Error -> showError(it)
                is FriendState.Added -> dismissAlert()
            }
        })

        viewDialog.findViewById<TextInputEditText>(ViewIds.edtPhone)!!.apply {
            addTextChangedListener(PhoneTextWatcher(this))
        }

        viewDialog.findViewById<AppCompatImageButton>(ViewIds.contactsButton)!!
            .setOnClickListener {
                // Without READ_CONTACTS the picker is not opened here; onRequestPermissionsResult
                // opens it once the request code matches and the permission is granted.
                if (!hasPermissions(requireContext(), READ_CONTACTS)) {
                    askPermissions(this, REQUEST_CODE_CONTACT_PERMISSION, READ_CONTACTS)
                } else {
                    launchContactPicker()
                }
            }

        alertDialog = builder.create()
        return alertDialog
    }

    override fun onResume() {
        super.onResume()

        // getButton only returns the buttons after the dialog has been shown, which the
        // DialogFragment does in onStart, so setting them up in onResume finds them.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(this)
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // button1 and button2 are the platform ids of an AlertDialog's positive and negative
        // buttons.
        when (v?.id) {
            android.R.id.button1 -> viewModel.addFriend(collectInput())
            android.R.id.button2 -> dismiss()
        }
    }

    /**
     * An empty field becomes null rather than an empty string, so a blank email gives Friend(email
     * = null). Validation is left to the view model, which reports it back as a FriendState.Error.
     */
    private fun collectInput(): Friend {
        val name = viewDialog.findViewById<TextInputEditText>(ViewIds.edtName)!!.text
            ?.takeIf { it.isNotEmpty() }
            ?.toString()

        val email = viewDialog.findViewById<TextInputEditText>(ViewIds.edtEmail)!!.text
            ?.takeIf { it.isNotEmpty() }
            ?.toString()

        val phone = viewDialog.findViewById<TextInputEditText>(ViewIds.edtPhone)!!.text
            ?.takeIf { it.isNotEmpty() }
            ?.let { PhoneTextWatcher.stripNonDigits(it.toString()) }

        return Friend(name = name, email = email, phone = phone)
    }

    private fun showLoading(state: FriendState.Loading) {
        viewDialog.findViewById<ProgressBar>(ViewIds.progressBar)!!
            .setVisible(state.isLoading)
    }

    /**
     * Each known domain exception turns on the error of its own input layout. Any other throwable
     * is wrapped so its message can be shown in a toast. Errors are switched on here and never
     * cleared by this method.
     */
    private fun showError(error: FriendState.Error) {
        when (val e = error.throwable) {
            is EmptyNameException -> viewDialog
                .findViewById<TextInputLayout>(ViewIds.inputLayoutName)!!.apply {
                    isErrorEnabled = true
                    this.error = getString(R.string.addFriendDialog_edt_error_name_empty)
                }

            is InvalidEmailException -> viewDialog
                .findViewById<TextInputLayout>(ViewIds.inputLayoutEmail)!!.apply {
                    isErrorEnabled = true
                    this.error = getString(R.string.fragmentSignin_error_email_is_invalid)
                }

            is ShortPhoneException -> viewDialog
                .findViewById<TextInputLayout>(ViewIds.inputLayoutPhone)!!.apply {
                    isErrorEnabled = true
                    this.error = getString(R.string.fragmentSignin_error_phone_is_invalid)
                }

            else -> showToast(Exception(e.message, e))
        }
    }

    private fun dismissAlert() {
        // The check skips dismiss when the dialog is already hidden, for example if Added arrives
        // after the dialog was closed.
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked because the request asks for a single permission. A
        // denial does nothing.
        if (requestCode == REQUEST_CODE_CONTACT_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchContactPicker()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun launchContactPicker() {
        val contactPickerIntent =
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // The picker is started from the fragment, so its result comes back to this fragment's
        // onActivityResult under REQUEST_CODE_CONTACT.
        startActivityForResult(contactPickerIntent, REQUEST_CODE_CONTACT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // A cancelled pick is ignored. An OK result without a data URI shows the "contact not
        // imported" toast.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == Activity.RESULT_OK) {
            intent?.data?.let {
                importContact(uri = it)
            } ?: run {
                showToast(Exception(getString(R.string.friendsDialog_error_message_contact_not_imported)))
            }
        }
    }

    /**
     * If moveToFirst fails, the takeIf closes the cursor and the import ends silently. Otherwise
     * the contact's id and display name are read from the first row. The cursor stays open until
     * both lookups finish, because queryPhones reads HAS_PHONE_NUMBER from it. Blank addresses and
     * numbers are dropped before choosing.
     */
    private fun importContact(uri: Uri) {
        requireContext().contentResolver.query(uri, null, null, null, null)
            ?.takeIf { cursor -> cursor.moveToFirst().also { if (!it) cursor.close() } }
            ?.let { cursor ->
                val contactId = cursor
                    .getColumnIndex(ContactsContract.Contacts._ID)
                    .let { cursor.getString(it) }

                val name = cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    .let { cursor.getString(it) }

                val emails = queryEmails(contactId).filter { it.isNotEmpty() }
                val phones = queryPhones(cursor, contactId).filter { it.isNotEmpty() }

                cursor.close()

                if (emails.isEmpty() && phones.isEmpty()) {
                    fillForm(Friend(name = name))
                } else {
                    val friend = Friend(
                        name = name,
                        email = emails.firstOrNull(),
                        phone = phones.firstOrNull()
                    )

                    // One email and one phone, or one of either with none of the other, fill the
                    // form at once. Any case with more than one phone or email yields null and
                    // goes to a choice dialog.
                    val contactToFill = when {
                        emails.size == 1 && phones.size == 1 -> friend.copy()
                        emails.size == 1 && phones.isEmpty() -> friend.copy(phone = null)
                        emails.isEmpty() && phones.size == 1 -> friend.copy(email = null)
                        else -> null
                    }

                    if (contactToFill != null) {
                        fillForm(contactToFill)
                    } else {
                        // Phones are asked first. With 2 phones and 3 emails, the user picks a
                        // phone and the first email is used without a choice.
                        if (phones.size > 1) {
                            val title =
                                getString(R.string.friendsDialog_alert_title_phone_duplicated)
                            showChoiceDialog(title, phones) {
                                fillForm(
                                    Friend(
                                        name = name,
                                        email = emails.firstOrNull(),
                                        phone = phones[it]
                                    )
                                )
                            }
                        } else if (emails.size > 1) {
                            val title =
                                getString(R.string.friendsDialog_alert_title_email_duplicated)
                            showChoiceDialog(title, emails) {
                                fillForm(
                                    Friend(
                                        name = name,
                                        email = emails[it],
                                        phone = phones.firstOrNull()
                                    )
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * Collects every email row whose CONTACT_ID matches. A null cursor gives an empty list.
     */
    private fun queryEmails(contactId: String): List<String> {
        val emails = mutableListOf<String>()

        requireContext().contentResolver.query(
            CommonDataKinds.Email.CONTENT_URI,
            null,
            "${CommonDataKinds.Email.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )?.let { emailCursor ->

            while (emailCursor.moveToNext()) {
                val email =
                    emailCursor.getColumnIndex(CommonDataKinds.Email.DATA).let {
                        emailCursor.getString(it)
                    }

                emails.add(email)
            }
            emailCursor.close()
        }
        return emails.toList()
    }

    private fun queryPhones(cursor: Cursor, contactId: String): List<String> {
        val phones = mutableListOf<String>()

        // The flag is read as a string from the picked contact's cursor and parsed. The phone
        // table is queried only when the value is above 0.
        val hasPhoneInt = cursor
            .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
            .let { cursor.getString(it).toInt() }

        if (hasPhoneInt > 0) {
            val phoneCursor = requireContext().contentResolver
                .query(
                    CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    "${CommonDataKinds.Phone.CONTACT_ID} = ?",
                    arrayOf(contactId),
                    null
                )

            // A null phoneCursor makes the condition false, so the loop does not run and the list
            // stays empty.
            while (phoneCursor?.moveToNext() == true) {
                val phone = phoneCursor
                    .getColumnIndex(CommonDataKinds.Phone.NUMBER)
                    .let { phoneCursor.getString(it) }
                phones.add(phone)
            }

            phoneCursor?.close()
        }
        return phones.toList()
    }

    /**
     * The adapter shows items in list order, so which is an index into the same list that the
     * caller reads with phones[it] or emails[it].
     */
    private fun showChoiceDialog(title: String, items: List<String>, onSelect: (Int) -> Unit) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.select_dialog_singlechoice, items)

        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setAdapter(adapter) { dialog, which ->
                onSelect(which)
                // Picking an item fills the form through onSelect and then closes only the choice
                // dialog.
                dialog.dismiss()
            }
            .create()
            .apply {
                //Se o dialog estiver sendo mostrado e o fragmento estiver em processo
                // de remoção não faça nada.
                if (isShowing && isRemoving) {
                    return
                }
            }.show()
    }

    /**
     * All three fields are always set, so a null value clears any earlier text, such as a phone
     * left from a previous import.
     */
    private fun fillForm(friend: Friend) {
        viewDialog.findViewById<TextInputEditText>(ViewIds.edtName)!!.setText(friend.name)
        viewDialog.findViewById<TextInputEditText>(ViewIds.edtPhone)!!.setText(friend.phone)
        viewDialog.findViewById<TextInputEditText>(ViewIds.edtEmail)!!.setText(friend.email)
    }

    /**
     * Falls back to the generic unknown-error string when the exception has no message.
     */
    private fun showToast(e: Exception) {
        (e.message ?: getString(R.string.friendsDialog_error_unknow))
            .apply {
                toast(this) {
                    setGravity(Gravity.CENTER, 0, 0)
                }
            }
    }

    /**
     * These two codes tell the permission callback apart from the picker result.
     */
    private companion object {
        const val REQUEST_CODE_CONTACT_PERMISSION = 8192
        const val REQUEST_CODE_CONTACT = 4096
    }
}
