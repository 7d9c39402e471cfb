/*
 * Callbacks that SplashPresenterImpl uses to route the splash screen: to main, to auth, to an
 * error display or to the unavailable state.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import br.com.ixtevik.euemprestei.core.base.Presentable;

public interface SplashView extends Presentable {
   void navigateToMain();

   void showError(Exception exception);

   void showUnavailable();

   void navigateToAuth();
}
