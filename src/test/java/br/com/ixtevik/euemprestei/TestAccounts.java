/*
 * Creates a session by building a sign-up fragment without showing it, injecting it through the
 * app's Android injector, and calling its presenter's email sign-up directly, then idling the main
 * looper so the result lands.
 */
package br.com.ixtevik.euemprestei;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import br.com.ixtevik.euemprestei.presentation.auth.signup.SignUpFragment;

import org.robolectric.RuntimeEnvironment;

/** Signs Ana up through the sign-up presenter the app injects; screens opened afterwards see her session. */
public final class TestAccounts {
    private TestAccounts() {
    }

    public static void signUpAna(String phone) {
        SignUpFragment signUp = new SignUpFragment();
        ((MainApp) RuntimeEnvironment.getApplication()).androidInjector().inject(signUp);
        signUp.presenter.signUpWithEmail("Ana", "ana@example.com", "secret123", phone);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
