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
     * Clear all fields errors.
     */
    void clearErrors();

    /**
     * Shows toast error with the user not found message.
     */
    void showUserNotFound();

    /**
     * Shows toast error with invalid credentials message.
     */
    void showInvalidCredentials();

    /**
     * Shows toast error with network issue message.
     */
    void showNetworkError();

    /**
     * Shows progress bar and hides login form views.
     */
    void showProgress();

    /**
     * Shows login form views and hides progress bar.
     */
    void hideProgress();

    /**
     * Shows that the sign in succeeded.
     */
    void showSignInSuccess();

    /**
     * Resets the login form.
     */
    void resetForm();
}
