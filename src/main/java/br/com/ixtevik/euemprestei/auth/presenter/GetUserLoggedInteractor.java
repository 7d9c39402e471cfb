/*
 * Reports the stored session user to a CurrentUserCallback on demand. load() answers synchronously
 * on the calling thread from UserSessionState alone, with no network call, so the callback must be
 * set before load() is called.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;

/**
 * Hands the current user or a not-logged-in error to the callback.
 */
public final class GetUserLoggedInteractor implements CurrentUserLoader {
    private CurrentUserCallback listener;
    /**
     * Only read here; the logged-in flag and the user are read from it again on every load().
     */
    private final UserSessionState settingsRepository;

    @Override
    public void load() {
        // While isLoggedIn is true, the callback gets getUser() as it is. Otherwise it gets the
        // shared UserNotLoggedInException instance. With no callback set, both outcomes are
        // dropped.
        if (this.settingsRepository.isLoggedIn()) {
            CurrentUserCallback callback = listener;
            if (callback != null) {
                // getUser() is passed on without a null check; the callback gets whatever user the
                // session holds.
                callback.onUserLoaded(settingsRepository.getUser());
            }
        } else {
            CurrentUserCallback callback = listener;
            if (callback != null) {
                callback.onError(UserNotLoggedInException.INSTANCE);
            }

        }
    }

    public CurrentUserCallback getListener() {
        return this.listener;
    }

    @Override
    public void setCallback(CurrentUserCallback listener) {
        this.listener = listener;
    }

    /**
     * settingsRepository is not checked here; a null only fails once load() runs.
     */
    public GetUserLoggedInteractor(UserSessionState settingsRepository) {
        super();
        this.settingsRepository = settingsRepository;
    }
}
