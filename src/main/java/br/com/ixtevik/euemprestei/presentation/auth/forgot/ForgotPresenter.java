/*
 * Presenter contract for the reset screen, adding one call that requests a reset for an email.
 */
package br.com.ixtevik.euemprestei.presentation.auth.forgot;

import br.com.ixtevik.euemprestei.core.base.Presenter;

public interface ForgotPresenter extends Presenter<ForgotView> {

	void sendPasswordReset(String userEmail);
}
