package br.com.ixtevik.euemprestei.data.firestore;

import br.com.ixtevik.euemprestei.document.UserDocument;

/**
 * Mutable holder for the signed-in user and the logged-in and show-all-loans flags.
 */
public interface UserSessionState {
    UserDocument getUser();

    boolean isLoggedIn();

    boolean isFirstOpen();

    boolean canShowAllLoans();


    void setUser(UserDocument user);

    void setLoggedIn(boolean loggedIn);

    void setCanShowAllLoans(boolean canShowAllLoans);
}
