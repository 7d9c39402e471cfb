/*
 * Main screen presenter contract: start loading, and toggle the show-all-loans preference.
 */
package br.com.ixtevik.euemprestei.presentation.main;

import br.com.ixtevik.euemprestei.core.base.Presenter;

public interface MainPresenter extends Presenter<MainView> {
    void onStart();
    void setCanShowAllLoans(final boolean canShowAllLoans);
}
