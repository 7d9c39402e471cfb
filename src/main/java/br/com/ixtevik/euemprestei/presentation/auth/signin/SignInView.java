package br.com.ixtevik.euemprestei.presentation.auth.signin;

import br.com.ixtevik.euemprestei.core.base.Presentable;

/**
 * Interface for the sign in view.
 */
public interface SignInView extends Presentable {

    /**
     * Shows a generic error message.
     *
     * @param exception the type of error.
     */
    void showError(Exception exception);

    /**
     * Disables the sign-in button while a sign in runs.
     */
    void disableSignInButton();

    /**
     * Shows the invalid e-mail message on its field.
     */
    void showInvalidEmail();

    /**
     * Shows the empty e-mail message on its field.
     */
    void showEmptyEmail();

    /**
     * Shows the empty password message on its field.
     */
    void showEmptyPassword();

    /**
     * Shows the progress bar.
     */
    void showProgress();

    /**
     * Hides the progress bar.
     */
    void hideProgress();

    /**
     * Shows that the sign in succeeded.
     */
    void showSignInSuccess();

    /**
     * Enables the sign-in button again.
     */
    void enableSignInButton();
}
