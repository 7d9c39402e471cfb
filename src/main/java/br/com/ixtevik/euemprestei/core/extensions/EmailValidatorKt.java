/*
 * Checks email strings against the platform's EMAIL_ADDRESS pattern; null and empty strings are
 * invalid, and isNotValidEmail is the exact negation of isValidEmail.
 */
package br.com.ixtevik.euemprestei.core.extensions;

import android.text.TextUtils;
import android.util.Patterns;

public final class EmailValidatorKt {
    public static final boolean isValidEmail(String email) {
        if (email == null) return false;
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static final boolean isNotValidEmail(String email) {
        return !EmailValidatorKt.isValidEmail(email);
    }
}
