package br.com.ixtevik.euemprestei.presentation.main.about;

import br.com.ixtevik.euemprestei.core.base.Presenter;

public interface SessionPresenter extends Presenter<SessionView> {

    void loadOtherApps();
    void checkUserLogged();
    /**
     * Completion arrives in onLoggedOut, which sends the view to login.
     */
    void signOut();
}
