/*
 * Drives the sign-up screen through two flows that share one view reference. signUpWithEmail
 * refreshes the view, disables the sign-up button, shows progress and asks RegistrationManager to
 * register, turning each synchronous validation exception into a field message. signUpAnonymously
 * disables the anonymous button, shows a loading dialog and asks AnonymousSignUpManager to sign
 * up. Each manager is given this presenter as its callback just before its call, and every view
 * call is null-checked so results after detachView are dropped.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signup;

import br.com.ixtevik.euemprestei.core.DomainException.EmptyEmailException;
import br.com.ixtevik.euemprestei.core.DomainException.EmptyNameException;
import br.com.ixtevik.euemprestei.core.DomainException.EmptyPasswordException;
import br.com.ixtevik.euemprestei.core.DomainException.EmptyPhoneException;
import br.com.ixtevik.euemprestei.core.DomainException.InvalidEmailException;
import br.com.ixtevik.euemprestei.core.DomainException.ShortPhoneException;
import br.com.ixtevik.euemprestei.document.UserDocument;
import br.com.ixtevik.euemprestei.contract.AnonymousSignUpManager;
import br.com.ixtevik.euemprestei.contract.RegistrationManager;

import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;

/**
 * Acts as the callback for both managers: registration results arrive in onRegistered or onError,
 * and anonymous sign-up results arrive in onSignedUp or onSignUpError.
 */
public final class SignUpPresenterImpl implements SignUpPresenter, AnonymousSignUpManager.AnonymousSignUpCallback,
        RegistrationManager.RegistrationCallback {

    /**
     * Each manager serves one flow; the email one is never touched by signUpAnonymously and the
     * anonymous one never by signUpWithEmail.
     */
    private final RegistrationManager signUpWithEmailInteractor;
    private final AnonymousSignUpManager signUpAnonymousInteractor;
    /**
     * Set by attachView and cleared by detachView; read through getView before each call.
     */
    private SignUpView view;

    public SignUpPresenterImpl(RegistrationManager signUpWithEmailInteractor,
                               AnonymousSignUpManager signUpAnonymousInteractor) {
        this.signUpWithEmailInteractor = signUpWithEmailInteractor;
        this.signUpAnonymousInteractor = signUpAnonymousInteractor;
    }

    @Override
    public void attachView(SignUpView view) {
        setView(view);
    }

    public SignUpView getView() {
        return view;
    }

    public void setView(SignUpView view) {
        this.view = view;
    }

    @Override
    public void signUpWithEmail(String name, String email, String password, String phone) {
        if (getView() != null)
            getView().refresh();
        if (getView() != null)
            getView().disableSignUpButton();
        if (getView() != null)
            getView().showProgress();

        // Set on every attempt before register, so even a result delivered while register is still
        // running reaches this presenter.
        signUpWithEmailInteractor.setCallback(this);

        // Validation failures are thrown synchronously by register; every branch shows its message
        // first, then hides progress and enables the sign-up button.
        try {
            // Each catch maps one exception type to one field message; an exception of any other
            // type leaves this method with progress still showing and the button disabled, as
            // nothing here resets them.
            signUpWithEmailInteractor.register(name, email, password, phone);
        } catch (EmptyNameException e) {
            if (getView() != null)
                getView().showEmptyName();
            if (getView() != null)
                getView().hideProgress();
            if (getView() != null)
                getView().enableSignUpButton();
        } catch (EmptyPhoneException e) {
            if (getView() != null)
                getView().showEmptyPhone();
            if (getView() != null)
                getView().hideProgress();
            if (getView() != null)
                getView().enableSignUpButton();
        } catch (ShortPhoneException e) {
            // A too-short phone is reported through showInvalidPhone rather than a dedicated
            // method.
            if (getView() != null)
                getView().showInvalidPhone();
            if (getView() != null)
                getView().hideProgress();
            if (getView() != null)
                getView().enableSignUpButton();
        } catch (EmptyEmailException e) {
            if (getView() != null)
                getView().showEmptyEmail();
            if (getView() != null)
                getView().hideProgress();
            if (getView() != null)
                getView().enableSignUpButton();
        } catch (InvalidEmailException e) {
            if (getView() != null)
                getView().showInvalidEmail();
            if (getView() != null)
                getView().hideProgress();
            if (getView() != null)
                getView().enableSignUpButton();
        } catch (EmptyPasswordException e) {
            if (getView() != null)
                getView().showEmptyPassword();
            if (getView() != null)
                getView().hideProgress();
            if (getView() != null)
                getView().enableSignUpButton();
        }
    }

    /**
     * Success enables the button before hiding progress, the reverse of onError, and then shows
     * the same message that onSignedUp uses for the anonymous flow.
     */
    @Override
    public void onRegistered() {
        if (getView() != null)
            getView().enableSignUpButton();
        if (getView() != null)
            getView().hideProgress();
        if (getView() != null)
            getView().showSignUpSuccess();
    }

    @Override
    public void onError(Exception exception) {
        // Progress and button are reset for every failure before the matching message is chosen.
        if (getView() != null)
            getView().hideProgress();
        if (getView() != null)
            getView().enableSignUpButton();
        // instanceof also matches subclasses, and the network check comes first. For example, a
        // FirebaseAuthWeakPasswordException skips the first branch and gets showWeakPasswordError,
        // while any other exception, including other Firebase auth errors, goes to
        // showUnknownError with the exception itself.
        if (exception instanceof FirebaseNetworkException) {
            if (getView() != null)
                getView().showNetworkError();
        } else if (exception instanceof FirebaseAuthWeakPasswordException) {
            if (getView() != null)
                getView().showWeakPasswordError();
        } else {
            if (getView() != null)
                getView().showUnknownError(exception);
        }
    }

    @Override
    public void detachView() {
        setView(null);
    }

    @Override
    public void signUpAnonymously() {
        // This flow uses the anonymous button and a loading dialog instead of the sign-up button
        // and progress bar, so the email form's controls are not changed.
        if (getView() != null)
            getView().disableAnonymousButton();
        if (getView() != null)
            getView().showLoadingDialog();
        // Set before signUp so that its result reaches onSignedUp or onSignUpError here.
        signUpAnonymousInteractor.setCallback(this);
        signUpAnonymousInteractor.signUp();
    }

    @Override
    public void onSignUpError(Exception exception) {
        // The error is shown and the button enabled, and then dismissLoadingDialog is called, the
        // same final step as onSignedUp.
        if (getView() != null)
            getView().showAnonymousError(exception);
        if (getView() != null)
            getView().enableAnonymousButton();
        if (getView() != null)
            getView().dismissLoadingDialog();
    }

    /**
     * Only dismisses the dialog; enableAnonymousButton is not called here, so after success the
     * anonymous button stays disabled. The user document is not passed on.
     */
    @Override
    public void onSignedUp(UserDocument user) {
        if (getView() != null)
            getView().showSignUpSuccess();
        if (getView() != null)
            getView().dismissLoadingDialog();
    }
}
