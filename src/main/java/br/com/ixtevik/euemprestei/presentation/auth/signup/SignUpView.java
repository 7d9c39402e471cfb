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
     * Shows the empty password message on its field.
     */
    void showEmptyPassword();

    /**
     * Shows an alert dialog with network error message when creating the anonymous account.
     */
    void showAnonymousError();

    /**
     * Shows the short phone message on its field.
     */
    void showInvalidPhone();

    /**
     * Shows an alert dialog with weak password error message.
     */
    void showWeakPasswordError();

    /**
     * Shows the empty email message on its field.
     */
    void showEmptyEmail();

    /**
     * Shows the empty phone message on its field; like every validation message, it is followed
     * by hideProgress and dismissDialog.
     */
    void showEmptyPhone();

    void showEmptyName();

    /**
     * Hide an alert dialog.
     */
    void dismissDialog();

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
    void refreshState();

    void showInvalidEmail();

    /**
     * Called at the start of signUpAnonymously, just before showLoadingDialog.
     */
    void showAnonymousProgress();

    /**
     * Receives the exception from a failed anonymous sync, before showAnonymousError.
     */
    void showEmailError(Exception exception);
}
