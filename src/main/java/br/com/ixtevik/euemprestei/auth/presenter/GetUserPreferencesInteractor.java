package br.com.ixtevik.euemprestei.auth.presenter;

import javax.inject.Inject;

import br.com.ixtevik.euemprestei.core.UserPreferences;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.AccountManager;

/**
 * On logout, passes preferences built from the show-all-loans flag to the callback.
 */
public final class GetUserPreferencesInteractor implements AccountManager {
    private AccountCallback listener;
    private final UserSessionState settingsRepository;

    public AccountCallback getListener() {
        return this.listener;
    }

    @Override
    public void setCallback(AccountManager.AccountCallback listener) {
        this.listener = listener;
    }

    @Override
    public void logout() {
        // The preferences carry only the canShowAllLoans value. With no callback set, logout does
        // nothing.
        UserPreferences preferences = new UserPreferences(this.settingsRepository.canShowAllLoans());
        AccountCallback callback = listener;
        if (callback != null) {
            callback.onLogout(preferences);
        }

    }

    @Inject
    public GetUserPreferencesInteractor(UserSessionState settingsRepository) {
        super();
        this.settingsRepository = settingsRepository;
    }
}
