package br.com.ixtevik.euemprestei.presentation.auth.signup;

import br.com.ixtevik.euemprestei.core.base.Presentable;

/**
 * Interface for the sign up view.
 */
public interface SignUpView extends Presentable {

    /**
     * Clear all fields errors.
     */
    void clearErrors();

    /**
     * Shows progress bar and hides sign up form views.
     */
    void showProgress();

    /**
     * Shows unknown error alert dialog.
     *
     * @param exception the type of error.
     */
    void showUnknownError(Exception exception);

    /**
     * Hides the progress bar.
     */
    void hideProgress();

    /**
     * Shows network error alert dialog.
     */
    void showNetworkError();

    /**
     * Shows an alert dialog with network error message.
     */
    void showNetworkMessage();

    /**
     * Shows an alert dialog with network error message when creating the anonymous account.
     */
    void showAnonymousError();

    /**
     * Shows an alert dialog with password error message.
     */
    void showWeakPassword();

    /**
     * Shows an alert dialog with weak password error message.
     */
    void showWeakPasswordError();

    /**
     * Shows invalid credentials message.
     */
    void showInvalidCredentials();

    /**
     * Called when register rejects the input; it is followed by hideProgress and dismissDialog.
     */
    void showAccountExists();

    void showEmailAlreadyUsed();

    /**
     * Hide an alert dialog.
     */
    void dismissDialog();

    /**
     * Shows successful sign up message.
     */
    void showSignUpSuccess();

    /**
     * Shows sign up form and hides progress bar.
     */
    void hideAnonymousProgress();

    /**
     * Called after an anonymous sync finishes, whether it succeeded or failed.
     */
    void refreshState();

    void showInvalidEmail();

    /**
     * Called at the start of signUpAnonymously, just before hideAnonymousProgress.
     */
    void showAnonymousProgress();

    /**
     * Receives the exception from a failed anonymous sync, before showAnonymousError.
     */
    void showEmailError(Exception exception);
}
