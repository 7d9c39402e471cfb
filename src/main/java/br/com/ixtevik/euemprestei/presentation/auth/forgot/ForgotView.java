/*
 * Screen operations the reset presenter drives: the loading indicator, a success message, and
 * separate messages for empty, malformed or failed requests.
 */
package br.com.ixtevik.euemprestei.presentation.auth.forgot;

import br.com.ixtevik.euemprestei.core.base.Presentable;

public interface ForgotView extends Presentable {
	void showSuccess();
	void showLoading();
	void hideLoading();
	void showEmptyEmailError();
	/** Failures of the request itself reach showError. */
	void showInvalidEmailError();
    void showError(final Exception exception);
}
