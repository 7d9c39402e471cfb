package br.com.ixtevik.euemprestei.presentation.main.about;

import app.model.MobApp;

import br.com.ixtevik.euemprestei.core.base.Presentable;
import br.com.ixtevik.euemprestei.document.UserDocument;

import java.util.List;

public interface SessionView extends Presentable {

    void showLoans(final List<MobApp> loans);

    /**
     * The four getters feed loadLoanOverview, which lists them in order from first to fourth.
     */
    MobApp getFirstLoan();

    MobApp getSecondLoan();

    MobApp getThirdLoan();

    MobApp getFourthLoan();

    void showAuthState(final boolean showEmails, final UserDocument user);

    void setSessionActive(final boolean sessionActive);

    void showError(final Exception exception);

    void navigateToLogin(final boolean fireLogoutEvent);


    final class SessionViewDefaults {
        // Applies navigateToLogin's default argument (true) when bit 0 of the mask is set
        public static  void navigateToLoginWithDefaults(SessionView viewInstance,
                                                        boolean fireLogoutEvent,
                                                        int mask,
                                                        Object marker) {
            // Any non-null marker is rejected with UnsupportedOperationException, so callers pass
            // null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToLogin");
            } else {
                // Example: mask 1 forces true whatever was passed, and mask 0 keeps the argument.
                if ((mask & 1) != 0) {
                    fireLogoutEvent = true;
                }

                viewInstance.navigateToLogin(fireLogoutEvent);
            }
        }
    }
}
