/*
 * Sign-up screen that collects name, phone, email and password and passes them to an injected
 * presenter, which then calls back through the view methods to show field errors, progress,
 * snackbars or success. The presenter is attached in onViewCreated and detached in onDestroyView,
 * so its callbacks reach the view only while the view hierarchy exists. showProgress and
 * hideProgress switch the shared set of inputs off and on together, while the sign-up and
 * anonymous buttons can also be toggled on their own. Success replaces the hosting activity with
 * MainActivity, and the close button returns to the sign-in page through AuthActivity.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.core.ProgressDialogFragment
import br.com.ixtevik.euemprestei.core.base.BaseFragment
import br.com.ixtevik.euemprestei.core.extensions.clearErrorOnTextChange
import br.com.ixtevik.euemprestei.core.extensions.hideKeyboard
import br.com.ixtevik.euemprestei.core.extensions.setVisible
import br.com.ixtevik.euemprestei.core.extensions.snackBar
import br.com.ixtevik.euemprestei.core.text.PhoneTextWatcher
import br.com.ixtevik.euemprestei.presentation.auth.AuthActivity
import br.com.ixtevik.euemprestei.presentation.main.MainActivity
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.fragment_auth_signup.*
import javax.inject.Inject

internal class SignUpFragment : BaseFragment(), SignUpView {

    @LayoutRes override fun getLayoutId(): Int = R.layout.fragment_auth_signup

    /**
     * lateinit, so it must be injected before onViewCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: SignUpPresenter

    /**
     * One dialog instance is reused for every show and dismiss, so the guards below check its own
     * isRemoving state.
     */
    private val progressDialog = ProgressDialogFragment()
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, and the
     * delayed showSignInPage runs on that thread.
     */
    private val handler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the listeners are wired, so the presenter already has a view when the
        // first click arrives.
        presenter.attachView(this)
        edtName.clearErrorOnTextChange()
        edtEmail.clearErrorOnTextChange()
        edtPhone.clearErrorOnTextChange()
        edtPassword.clearErrorOnTextChange()
        edtPhone.addTextChangedListener(PhoneTextWatcher(edtPhone))
        // Raises the progress bar's z-order so it draws above sibling views; ViewCompat makes this
        // a no-op on platforms without elevation.
        ViewCompat.setElevation(progressBar, 5F)
        btnClose.setOnClickListener {
            // Clearing pending callbacks first means repeated taps within the 300 ms delay still
            // post only one showSignInPage.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ showSignInPage() }, 300)
        }
        btnSignUp.setOnClickListener {
            val name = edtName.text.toString().trim()
            val phone = PhoneTextWatcher.stripNonDigits(edtPhone.text.toString().trim())
            val email = edtEmail.text.toString().trim()
            // The password is trimmed like the other fields, so leading and trailing spaces never
            // reach the presenter.
            val password = edtPassword.text.toString().trim()
            // Arguments go in the order name, email, password, phone, which differs from the order
            // the fields are read.
            presenter.signUpWithEmail(name, email, password, phone)
        }
        btnSignInAnonymous.setOnClickListener {
            presenter.signUpAnonymously()
        }
    }

    override fun onDestroyView() {
        // Detached before super tears the view down, so no presenter callback touches views that
        // are gone.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun refresh() {
        this.hideKeyboard()
    }

    override fun showProgress() {
        progressBar.setVisible(true)
        disableInputs()
    }

    override fun hideProgress() {
        progressBar.setVisible(false)
        enableInputs()
    }

    override fun dismissLoadingDialog() {
        // Skips the call while the activity is finishing or a dismissal is already in progress.
        if (activity?.isFinishing == true || progressDialog.isRemoving) return
        progressDialog.dismiss()
    }

    override fun showLoadingDialog() {
        if (activity?.isFinishing == true || progressDialog.isRemoving) return
        progressDialog.show(childFragmentManager, progressDialog.tag)
    }

    override fun disableSignUpButton() {
        btnSignUp.isEnabled = false
    }

    override fun showEmptyName() {
        val message = getString(R.string.fragmentSignin_error_name_is_empty)
        inputLayoutName.showFieldError(message)
    }

    override fun showEmptyPhone() {
        val message = getString(R.string.fragmentSignin_error_phone_is_empty)
        inputLayoutPhone.showFieldError(message)
    }

    override fun showInvalidPhone() {
        val message = getString(R.string.fragmentSignin_error_phone_is_invalid)
        inputLayoutPhone.showFieldError(message)
    }

    override fun showEmptyEmail() {
        val message = getString(R.string.fragmentSignin_error_email_is_empty)
        inputLayoutEmail.showFieldError(message)
    }

    override fun showInvalidEmail() {
        val message = getString(R.string.fragmentSignin_error_email_is_invalid)
        inputLayoutEmail.showFieldError(message)
    }

    override fun showEmptyPassword() {
        val message = getString(R.string.fragmentSignin_error_password_is_empty)
        inputLayoutPassword.showFieldError(message)
    }

    override fun enableAnonymousButton() {
        btnSignInAnonymous.isEnabled = true
    }

    override fun showUnknownError(exception: Exception) {
        // Uses the exception's own message, or the default alert text when that message is null.
        val message = exception.message ?: getString(R.string.alertDialog_message_default)
        snackBar(nestedScroll, message)
    }

    override fun showWeakPasswordError() {
        val message = getString(R.string.firebaseAuthService_error_week_password)
        snackBar(nestedScroll, message)
    }

    override fun enableSignUpButton() {
        btnSignUp.isEnabled = true
    }

    override fun showSignUpSuccess() {
        // Does nothing while the fragment is detached; otherwise the context is cast to Activity
        // so the auth screen is finished after MainActivity starts.
        context?.let {
            val intent = Intent(it, MainActivity::class.java)
            it.startActivity(intent, null)
            (it as Activity).finish()
        }
    }

    override fun showNetworkError() {
        val message = getString(R.string.firebaseAuthService_error_network)
        snackBar(nestedScroll, message)
    }

    override fun showAnonymousError(exception: Exception) {
        val message = exception.message ?: getString(R.string.alertDialog_message_default)
        snackBar(nestedScroll, message)
    }

    override fun disableAnonymousButton() {
        btnSignInAnonymous.isEnabled = false
    }

    fun showSignInPage() {
        (activity as? AuthActivity)?.showSignInPage()
    }

    /**
     * Disables all interactive views during auth operations.
     */
    fun disableInputs() {
        // btnSignUp is left out; its enabled state is driven separately by disableSignUpButton
        // and enableSignUpButton.
        arrayOf(
            inputLayoutName,
            inputLayoutPhone,
            inputLayoutEmail,
            inputLayoutPassword,
            btnSignInAnonymous,
            btnClose
        ).forEach { it.isEnabled = false }
    }

    /**
     * Re-enables the same six views that disableInputs turns off, leaving btnSignUp to its own
     * toggles.
     */
    fun enableInputs() {
        arrayOf(
            inputLayoutName,
            inputLayoutPhone,
            inputLayoutEmail,
            inputLayoutPassword,
            btnSignInAnonymous,
            btnClose
        ).forEach { it.isEnabled = true }
    }

    /**
     * Also moves focus to the field, so when several errors are reported in a row, the last one
     * called keeps the focus.
     */
    private fun TextInputLayout.showFieldError(message: String) {
        error = message
        requestFocus()
    }
}
