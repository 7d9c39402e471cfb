package br.com.ixtevik.euemprestei.presentation.auth.signup;

import br.com.ixtevik.euemprestei.core.base.Presentable;

/**
 * Interface for the sign up view.
 */
public interface SignUpView extends Presentable {

    /**
     * Disables the sign-up button while a sign up runs.
     */
    void disableSignUpButton();

    /**
     * Shows the progress bar and disables the form's fields and buttons.
     */
    void showProgress();

    /**
     * Shows the error's message, or the default one.
     *
     * @param exception the type of error.
     */
    void showUnknownError(Exception exception);

    /**
     * Hides the progress bar.
     */
    void hideProgress();

    /**
     * Shows the network error message.
     */
    void showNetworkError();

    /**
     * Shows the empty password message on its field.
     */
    void showEmptyPassword();

    /**
     * Enables the anonymous sign-in button again.
     */
    void enableAnonymousButton();

    /**
     * Shows the short phone message on its field.
     */
    void showInvalidPhone();

    /**
     * Shows the weak password message.
     */
    void showWeakPasswordError();

    /**
     * Shows the empty email message on its field.
     */
    void showEmptyEmail();

    /**
     * Shows the empty phone message on its field; like every validation message, it is followed
     * by hideProgress and enableSignUpButton.
     */
    void showEmptyPhone();

    void showEmptyName();

    /**
     * Enables the sign-up button again.
     */
    void enableSignUpButton();

    /**
     * Shows successful sign up message.
     */
    void showSignUpSuccess();

    /**
     * Shows the progress dialog while the anonymous account is created.
     */
    void showLoadingDialog();

    /**
     * Called after an anonymous sync finishes, whether it succeeded or failed.
     */
    void dismissLoadingDialog();

    void showInvalidEmail();

    /**
     * Called at the start of signUpAnonymously, just before showLoadingDialog.
     */
    void disableAnonymousButton();

    /**
     * Receives the exception from a failed anonymous sync, before enableAnonymousButton.
     */
    void showAnonymousError(Exception exception);
}
