package br.com.ixtevik.euemprestei.presentation.auth.signup;

import br.com.ixtevik.euemprestei.core.base.Presenter;

/**
 * Interface for sign up presenters.
 */
public interface SignUpPresenter extends Presenter<SignUpView> {

    /**
     * Calls a sign up method with an email credential if the field values are valid.
     *
     * @param name     name from the user.
     * @param email    e-mail from the user.
     * @param password password from the user.
     * @param phone    phone from the user.
     */
    void signUpWithEmail(String name, String email, String password, String phone);

    /**
     * Signs up with an anonymous account.
     */
    void signUpAnonymously();
}
