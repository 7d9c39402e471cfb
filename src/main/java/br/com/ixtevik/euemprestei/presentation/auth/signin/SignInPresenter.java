package br.com.ixtevik.euemprestei.presentation.auth.signin;

import br.com.ixtevik.euemprestei.core.base.Presenter;

/**
 * Interface for sign in presenters.
 */
public interface SignInPresenter extends Presenter<SignInView> {

    /**
     * Calls a sign in method with an email credential if the field values are valid.
     *
     * @param email    e-mail from the user.
     * @param password password from the user.
     */
    void signInWithEmail(String email, String password);
}
