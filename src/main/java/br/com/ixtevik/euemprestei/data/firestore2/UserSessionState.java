package br.com.ixtevik.euemprestei.data.firestore2;

import br.com.ixtevik.euemprestei.document.UserDocument;

/**
 * Mutable holder for the signed-in user and the loading and registration flags.
 */
public interface UserSessionState {
    UserDocument getUser();

    boolean isLoading();

    boolean isVerified();

    boolean isRegistered();


    void setUser(UserDocument user);

    void setLoading(boolean isLoading);

    void setRegistered(boolean isRegistered);
}
