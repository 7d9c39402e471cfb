/*
 * Drives the sign-in screen. signInWithEmail refreshes the view, locks the button, shows progress,
 * registers itself as the LoginManager callback and calls login, handling the validation
 * exceptions inline while later outcomes come back through the callback methods. The view is held
 * between attachView and detachView, and every view call is null-checked, so results arriving
 * after detachView update nothing.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signin;

import br.com.ixtevik.euemprestei.core.DomainException.EmptyEmailException;
import br.com.ixtevik.euemprestei.core.DomainException.EmptyPasswordException;
import br.com.ixtevik.euemprestei.core.DomainException.InvalidEmailException;
import br.com.ixtevik.euemprestei.document.UserDocument;
import br.com.ixtevik.euemprestei.contract.LoginManager;

public final class SignInPresenterImpl implements SignInPresenter, LoginManager.LoginCallback {

    private final LoginManager signInWithEmailInteractor;

    /**
     * Null before attachView and after detachView; each use reads it again through getView.
     */
    private SignInView view;

    public SignInPresenterImpl(LoginManager signInWithEmailInteractor) {
        this.signInWithEmailInteractor = signInWithEmailInteractor;
    }

    @Override
    public void attachView(SignInView view) {
        setView(view);
    }

    public SignInView getView() {
        return view;
    }

    public void setView(SignInView view) {
        this.view = view;
    }

    @Override
    public void signInWithEmail(String email, String password) {
        if (getView() != null) {
            getView().refresh();
        }
        if (getView() != null) {
            getView().disableSignInButton();
        }
        if (getView() != null) {
            getView().showProgress();
        }

        // Set on every attempt and before login, so a result the manager delivers, even while
        // login is still running, reaches onLogin or onError here.
        signInWithEmailInteractor.setCallback(this);

        // Validation failures are thrown synchronously by login; each branch hides progress and
        // re-enables the button before showing its message.
        try {
            signInWithEmailInteractor.login(email, password);
        } catch (EmptyEmailException e) {
            if (getView() != null) {
                getView().hideProgress();
            }
            if (getView() != null) {
                getView().enableSignInButton();
            }
            if (getView() != null) {
                getView().showEmptyEmail();
            }
        } catch (InvalidEmailException e) {
            if (getView() != null) {
                getView().hideProgress();
            }
            if (getView() != null) {
                getView().enableSignInButton();
            }
            if (getView() != null) {
                getView().showInvalidEmail();
            }
        } catch (EmptyPasswordException e) {
            if (getView() != null) {
                getView().hideProgress();
            }
            if (getView() != null) {
                getView().enableSignInButton();
            }
            if (getView() != null) {
                getView().showEmptyPassword();
            }
        }
    }

    /**
     * Any failure reported through the callback undoes the start of signInWithEmail, hiding
     * progress and re-enabling the button, then passes the exception to showError unchanged.
     */
    @Override
    public void onError(Exception exception) {
        if (getView() != null) {
            getView().hideProgress();
        }
        if (getView() != null) {
            getView().enableSignInButton();
        }
        if (getView() != null) {
            getView().showError(exception);
        }
    }

    @Override
    public void onLogin(UserDocument user) {
        if (getView() != null) {
            getView().showSignInSuccess();
        }
    }

    @Override
    public void detachView() {
        setView(null);
    }
}
