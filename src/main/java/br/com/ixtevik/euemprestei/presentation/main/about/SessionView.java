/*
 * Screen contract for the session presenter: listing other apps, showing sign-in state and errors,
 * and navigating to login. The nested helper gives navigateToLogin a default argument, so Java
 * callers can choose the default through a bit mask.
 */
package br.com.ixtevik.euemprestei.presentation.main.about;

import app.model.MobApp;

import br.com.ixtevik.euemprestei.core.base.Presentable;
import br.com.ixtevik.euemprestei.document.UserDocument;

import java.util.List;

public interface SessionView extends Presentable {

    void showOtherApps(final List<MobApp> apps);

    /**
     * The four getters feed loadOtherApps, which lists them in this order.
     */
    MobApp getMobillsApp();

    MobApp getWeeksApp();

    MobApp getMyBillsApp();

    MobApp getMobcredApp();

    void showAuthState(final boolean anonymous, final UserDocument user);

    void setSessionActive(final boolean sessionActive);

    void showError(final Exception exception);

    void navigateToLogin(final boolean finishActivity);


    final class SessionViewDefaults {
        // Applies navigateToLogin's default argument (true) when bit 0 of the mask is set
        public static  void navigateToLoginWithDefaults(SessionView viewInstance,
                                                        boolean finishActivity,
                                                        int mask,
                                                        Object marker) {
            // A non-null marker always throws, so callers must pass null. Only bit 0 of the mask
            // is read: (view, false, 1, null) calls navigateToLogin(true), and (view, false, 0,
            // null) calls navigateToLogin(false).
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToLogin");
            } else {
                if ((mask & 1) != 0) {
                    finishActivity = true;
                }

                viewInstance.navigateToLogin(finishActivity);
            }
        }
    }
}
