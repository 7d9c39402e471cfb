/*
 * Copies one user preference into the shared session state whenever preferences are updated. The
 * injector supplies the UserSessionState once, and every update call writes through that same
 * instance, so later readers of the session see the most recent canShowAllLoans value.
 */
package br.com.ixtevik.euemprestei.auth.presenter;

import androidx.annotation.NonNull;
import br.com.ixtevik.euemprestei.data.firestore.UserSessionState;
import br.com.ixtevik.euemprestei.core.UserPreferences;
import br.com.ixtevik.euemprestei.contract.PreferencesUpdater;
import javax.inject.Inject;

/**
 * Stores the user preferences' canShowAllLoans as the session's show-all-loans flag
 */
public final class UpdateUserPreferencesInteractor implements PreferencesUpdater {

    /**
     * Final and set once, so every update writes to the same session object.
     */
    private final UserSessionState settingsRepository;

    /**
     * Built by the injector; the session state is the only dependency.
     */
    @Inject
    public UpdateUserPreferencesInteractor(UserSessionState userSessionState) {
        this.settingsRepository = userSessionState;
    }

    /**
     * Each update overwrites the show-all-loans flag with canShowAllLoans; nothing else from the
     * preferences is stored.
     */
    @Override
    public void update(@NonNull UserPreferences userPreferences) {
        settingsRepository.setCanShowAllLoans(userPreferences.getCanShowAllLoans());
    }
}
