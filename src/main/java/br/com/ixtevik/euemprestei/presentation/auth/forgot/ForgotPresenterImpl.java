/*
 * Drives the reset screen: sendPasswordReset shows loading, registers itself as the manager's
 * callback and asks for the reset. Input errors thrown at once by resetPassword become view
 * messages here, and the later outcome arrives asynchronously. The view lives in one nullable
 * field, set by attachView and cleared by detachView; each view call checks it, so results that
 * arrive after detach are dropped.
 */
package br.com.ixtevik.euemprestei.presentation.auth.forgot;

import br.com.ixtevik.euemprestei.contract.PasswordResetManager;
import br.com.ixtevik.euemprestei.core.DomainException.EmptyEmailException;
import br.com.ixtevik.euemprestei.core.DomainException.InvalidEmailException;

/**
 * Presenter for the reset screen. It is also the password-reset callback, so results arrive in onSuccess
 * or onError.
 */
public final class ForgotPresenterImpl implements ForgotPresenter, PasswordResetManager.PasswordResetCallback {

	private final PasswordResetManager interactor;
	private ForgotView view;

	public ForgotPresenterImpl(PasswordResetManager forgotPasswordInteractor) {
		this.interactor = forgotPasswordInteractor;
	}

	@Override
	public void attachView(ForgotView view) {
		setView(view);
	}

	@Override
	public void sendPasswordReset(String userEmail) {
		// Loading and refresh come before the request so that even an immediate validation error
		// can hide loading again.
		if (getView() != null) getView().showLoading();
		if (getView() != null) getView().refresh();
		// The callback is registered before resetPassword so that a result, even a synchronous one,
		// reaches this presenter.
		interactor.setCallback(this);
		try {
			interactor.resetPassword(userEmail);
		} catch (EmptyEmailException e) {
			// resetPassword rejects an empty address with this exception; the view shows the
			// empty-email message and then hides loading.
			if (getView() != null) getView().showEmptyEmailError();
			if (getView() == null) return;
			getView().hideLoading();
		} catch (InvalidEmailException e) {
			if (getView() != null) getView().showInvalidEmailError();
			if (getView() == null) return;
			getView().hideLoading();
		}
	}

	@Override
	public void detachView() {
		setView(null);
	}

	@Override
	public void onSuccess() {
		if (getView() != null) getView().showSuccess();
		if (getView() != null) getView().hideLoading();
	}

	@Override
	public void onError(final Exception exception) {
		if (getView() != null) getView().showError(exception);
		if (getView() != null) getView().hideLoading();
	}

	public void setView(ForgotView view) {
		this.view = view;
	}

	public ForgotView getView() {
		return view;
	}
}
