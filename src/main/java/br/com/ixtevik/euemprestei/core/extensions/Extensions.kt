/*
 * Kotlin extension functions for views, fragments, activities and contexts. Most are thin wrappers
 * that add Kotlin default arguments before forwarding. A few carry their own logic: checking
 * granted permissions, focusing a view and raising the keyboard, and clearing a TextInputLayout
 * error once the field is edited.
 */
package br.com.ixtevik.euemprestei.core.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

// The extension forms Kotlin callers use. Where Java callers have a facade (ViewUtilsKt,
// ContextUtilsKt, FragmentExtensionsKt, ActivityExtensionsKt, EmailValidatorKt), the Kotlin form
// hands on to it.

fun View.setVisible(visible: Boolean) = ViewUtilsKt.setVisible(this, visible)

fun Fragment.hideKeyboard() = FragmentExtensionsKt.hideKeyboard(this)

fun Activity.hideKeyboard() = ActivityExtensionsKt.hideKeyboard(this)

fun Fragment.snackBar(view: View, message: String, length: Int = Snackbar.LENGTH_LONG) =
    FragmentExtensionsKt.snackBar(this, view, message, length)

fun Context.showSnackBar(view: View, message: String, length: Int = Snackbar.LENGTH_LONG) =
    ContextUtilsKt.showSnackBar(this, view, message, length)

/**
 * The defaults match toast$default: Toast.LENGTH_SHORT and a block that does nothing.
 */
fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT, block: Toast.() -> Unit = {}) =
    ContextUtilsKt.toast(this, message, length, block)

fun Fragment.toast(message: String, length: Int = Toast.LENGTH_SHORT, block: Toast.() -> Unit = {}) =
    FragmentExtensionsKt.toast(this, message, length, block)

fun Context.loadJson(fileName: String): String = ContextUtilsKt.loadJson(this, fileName)

fun String?.isNotValidEmail(): Boolean = EmailValidatorKt.isNotValidEmail(this)

/**
 * Every permission must be granted. all returns true when no permissions are passed and stops at
 * the first denied one.
 */
fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

fun askPermissions(fragment: Fragment, requestCode: Int, vararg permissions: String) =
    FragmentExtensionsKt.askPermissions(fragment, requestCode, *permissions)

/**
 * Moves the focus here and opens the soft keyboard for this view.
 */
fun View.focusAndShowKeyboard() {
    // Focus is requested first because the input method works with the focused view. SHOW_IMPLICIT
    // marks the request as not coming directly from the user.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The error shown on the field's TextInputLayout goes away as soon as its text changes.
 */
fun TextInputEditText.clearErrorOnTextChange() = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Starts from the field's own parent, because the direct parent need not be the
        // TextInputLayout itself.
        var parent = this@clearErrorOnTextChange.parent
        // Stops at the first TextInputLayout or at the top of the hierarchy. In the second case
        // parent is null and the safe call on the next line changes nothing.
        while (parent != null && parent !is TextInputLayout) parent = parent.parent
        (parent as TextInputLayout?)?.error = null
    }

    // Only afterTextChanged does any work; TextWatcher requires these two callbacks.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
})
