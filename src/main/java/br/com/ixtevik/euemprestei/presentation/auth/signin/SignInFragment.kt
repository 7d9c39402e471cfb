/*
 * Sign-in form that reads email and password, passes them to an injected presenter and shows
 * whatever the presenter reports through the SignInView callbacks: progress, field errors, button
 * state, general errors and success. The presenter is attached once the view exists and detached
 * in onDestroyView. The callbacks look views up with requireView, so they only work between those
 * two points. On success it opens the main screen and finishes the host activity. The
 * forgot-password button opens its own screen after a short delay.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import br.com.ixtevik.euemprestei.R
import br.com.ixtevik.euemprestei.ViewIds
import br.com.ixtevik.euemprestei.core.base.BaseFragment
import br.com.ixtevik.euemprestei.core.extensions.NoOpIntentBlock
import br.com.ixtevik.euemprestei.core.extensions.clearErrorOnTextChange
import br.com.ixtevik.euemprestei.core.extensions.hideKeyboard
import br.com.ixtevik.euemprestei.core.extensions.setVisible
import br.com.ixtevik.euemprestei.core.extensions.snackBar
import br.com.ixtevik.euemprestei.presentation.auth.forgot.ForgotActivity
import br.com.ixtevik.euemprestei.presentation.main.MainActivity
import javax.inject.Inject

class SignInFragment : BaseFragment(), SignInView {

    @Inject
    lateinit var presenter: SignInPresenter

    override fun getLayoutId(): Int = R.layout.fragment_auth_signin

    /**
     * Delays the forgot-password launch. Because pending callbacks are cleared before each post,
     * taps less than 400 ms apart collapse into one launch.
     */
    private var handler: Handler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        requireView().findViewById<TextInputEditText>(ViewIds.edtEmail)!!.clearErrorOnTextChange()
        requireView().findViewById<TextInputEditText>(ViewIds.edtPassword)!!.clearErrorOnTextChange()
        // Elevation 5 makes the progress bar draw above sibling views with lower elevation.
        ViewCompat.setElevation(requireView().findViewById<ProgressBar>(ViewIds.progressBar)!!, 5.0f)
        requireView().findViewById<MaterialButton>(ViewIds.btnForgot)!!.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                // context is null once the fragment is detached, so a launch that fires after that
                // does nothing.
                context?.let {
                    val intent = Intent(it, ForgotActivity::class.java)
                    NoOpIntentBlock(intent)
                    it.startActivity(intent, null)
                }
            }, 400)
        }

        requireView().findViewById<MaterialButton>(ViewIds.btnSignIn)!!.setOnClickListener {
            // Both values are trimmed and may be null. The fragment does no checks of its own;
            // problems come back through showEmptyEmail, showInvalidEmail or showEmptyPassword.
            val emailStr = requireView().findViewById<TextInputEditText>(ViewIds.edtEmail)!!.text?.toString()?.trim()
            val passwordStr = requireView().findViewById<TextInputEditText>(ViewIds.edtPassword)!!.text?.toString()?.trim()
            presenter.signInWithEmail(emailStr, passwordStr)
        }
    }

    override fun onDestroyView() {
        // Pairs with attachView in onViewCreated and runs before the view is torn down, since the
        // callbacks use requireView, which throws once there is no view.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Besides setting the message, moves focus to the failing field so the user lands where the
     * fix is needed.
     */
    private fun TextInputLayout.showFieldError(message: String) {
        error = message
        requestFocus()
    }

    override fun refresh() {
        hideKeyboard()
    }

    override fun showProgress() {
        requireView().findViewById<ProgressBar>(ViewIds.progressBar)!!.setVisible(true)
    }

    override fun hideProgress() {
        requireView().findViewById<ProgressBar>(ViewIds.progressBar)!!.setVisible(false)
    }

    /**
     * Casts the context to Activity so the auth screen can be finished and not left behind the
     * main screen; this assumes the fragment is hosted by an Activity.
     */
    override fun showSignInSuccess() {
        context?.let {
            val intent = Intent(it, MainActivity::class.java)
            NoOpIntentBlock(intent)
            it.startActivity(intent, null)
            (it as Activity).finish()
        }
    }

    override fun showEmptyEmail() {
        requireView().findViewById<TextInputLayout>(ViewIds.inputLayoutEmail)!!.showFieldError(getString(R.string.fragmentSignin_error_email_is_empty))
    }

    override fun showInvalidEmail() {
        requireView().findViewById<TextInputLayout>(ViewIds.inputLayoutEmail)!!.showFieldError(getString(R.string.fragmentSignin_error_email_is_invalid))
    }

    override fun showEmptyPassword() {
        requireView().findViewById<TextInputLayout>(ViewIds.inputLayoutPassword)!!.showFieldError(getString(R.string.fragmentSignin_error_password_is_empty))
    }

    override fun disableSignInButton() {
        requireView().findViewById<MaterialButton>(ViewIds.btnSignIn)!!.isEnabled = false
    }

    override fun enableSignInButton() {
        requireView().findViewById<MaterialButton>(ViewIds.btnSignIn)!!.isEnabled = true
    }

    override fun showError(error: Exception) {
        // Exceptions without a message get a default text.
        val message = error.message ?: getString(R.string.alertDialog_message_default)
        snackBar(requireView().findViewById<NestedScrollView>(ViewIds.nestedScroll)!!, message)
    }
}
