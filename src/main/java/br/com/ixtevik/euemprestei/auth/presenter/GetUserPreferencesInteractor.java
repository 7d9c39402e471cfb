/*
 * Builds UserPreferences from the session's show-all-loans flag and hands them to a
 * PreferencesCallback synchronously. Each load() reads the flag again, so a second call reflects
 * any change made in UserSessionState since the first.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import javax.inject.Inject;

import br.com.ixtevik.euemprestei.core.UserPreferences;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.contract.PreferencesLoader;

/**
 * On load, passes preferences built from the show-all-loans flag to the callback.
 */
public final class GetUserPreferencesInteractor implements PreferencesLoader {
    private PreferencesCallback listener;
    private final UserSessionState settingsRepository;

    public PreferencesCallback getListener() {
        return this.listener;
    }

    @Override
    public void setCallback(PreferencesLoader.PreferencesCallback listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        // The preferences carry only the canShowAllLoans value. With no callback set, load does
        // nothing.
        UserPreferences preferences = new UserPreferences(this.settingsRepository.canShowAllLoans());
        PreferencesCallback callback = listener;
        if (callback != null) {
            callback.onPreferencesLoaded(preferences);
        }

    }

    @Inject
    public GetUserPreferencesInteractor(UserSessionState settingsRepository) {
        super();
        this.settingsRepository = settingsRepository;
    }
}
