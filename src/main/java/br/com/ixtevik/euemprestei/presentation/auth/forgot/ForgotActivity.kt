/*
 * Screen for requesting a password-reset email: the send button passes the trimmed email text to
 * the injected presenter, which calls back into the ForgotView methods here to toggle the progress
 * bar, show snackbar results or mark the email field. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package br.com.ixtevik.euemprestei.presentation.auth.forgot

import android.os.Bundle
import androidx.core.view.ViewCompat
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.core.base.BaseToolbarActivity
import br.com.ixtevik.euemprestei.core.extensions.hideKeyboard
import br.com.ixtevik.euemprestei.core.extensions.setVisible
import br.com.ixtevik.euemprestei.core.extensions.showSnackBar
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.activity_forgot.*
import javax.inject.Inject

class ForgotActivity : BaseToolbarActivity(), ForgotView {

    /**
     * Must be set before onCreate runs, otherwise the attachView call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ForgotPresenter

    override fun getLayoutId(): Int = R.layout.activity_forgot

    // Shows the message on the input layout and moves the focus to it
    private fun TextInputLayout.showError(message: String) {
        error = message
        requestFocus()
    }

    override fun showLoading() =
            progressBar.setVisible(true)

    override fun hideLoading() =
            progressBar.setVisible(false)

    override fun showSuccess() =
            showSnackBar(coordinator, getString(R.string.forgotActivity_message_email_successfully_sent))

    /**
     * Falls back to the generic failure text when the exception carries no message.
     */
    override fun showError(exception: Exception) =
            showSnackBar(coordinator,
                    exception.message
                            ?: getString(R.string.forgotActivity_message_could_not_send_email))

    override fun showEmptyEmailError() =
            inputLayoutEmail.showError(getString(R.string.fragmentSignin_error_email_is_empty))

    override fun showInvalidEmailError() =
            inputLayoutEmail.showError(getString(R.string.fragmentSignin_error_email_is_invalid))

    override fun refresh() {
        // Hides keyboard
        hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Elevation 5 keeps the progress bar drawn above sibling views with lower elevation.
        ViewCompat.setElevation(progressBar, 5f)
        btnSend.setOnClickListener {
            // Becomes null when the field has no text, and the presenter receives that null
            // unchanged.
            val email = edtEmail.text?.toString()?.trim()
            presenter.sendPasswordReset(email)
        }
    }

    override fun onDestroy() {
        // Detaching before super releases the presenter's reference to this activity.
        presenter.detachView()
        super.onDestroy()
    }
}
