/*
 * Adds startSplash, the entry point for startup routing, to the presenter contract for SplashView.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import br.com.ixtevik.euemprestei.core.base.Presenter;

public interface SplashPresenter extends Presenter<SplashView> {
   void startSplash();
}
