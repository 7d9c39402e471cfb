/*
 * Drives the session section of the about sheet: it lists other apps read from the view, checks
 * who is signed in, and signs out. It acts as the callback for both the current-user loader and
 * the logout manager, registering itself just before each request. Every result goes to the
 * attached SessionView and is dropped when the view is null after detachView.
 */
package br.com.ixtevik.euemprestei.presentation.main.about;

import app.model.MobApp;

import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.LogoutManager;
import br.com.ixtevik.euemprestei.document.UserDocument;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SessionPresenterImpl implements SessionPresenter, LogoutManager.LogoutCallback, CurrentUserLoader.CurrentUserCallback {
    private SessionView view;
    private final LogoutManager signOutInteractor;
    private final CurrentUserLoader getUserLoggedInteractor;

    @Override
    public void attachView( SessionView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        setView(view);
    }

    @Override
    public void loadOtherApps() {
        // Each entry is read from the view at call time, in a fixed order; with no view attached
        // all four are null, and the check below then discards the list.
        List<MobApp> apps = kotlin.collections.CollectionsKt.listOf(
                new MobApp[] {
                this.getView() != null ? this.getView().getMobillsApp() :null,
                this.getView() != null ? this.getView().getWeeksApp() : null,
                this.getView() != null ? this.getView().getMyBillsApp() : null,
                this.getView() != null ? this.getView().getMobcredApp() : null
        }
                );
        if (this.getView() != null) {
            this.getView().showOtherApps(apps);
        }

    }


    public SessionView getView() {
        return view;
    }

    public void setView(SessionView view) {
        this.view = view;
    }

    @Override
    public void checkUserLogged() {
        // The callback is registered first, so whatever load() reports comes back to this
        // presenter.
        this.getUserLoggedInteractor.setCallback(this);
        this.getUserLoggedInteractor.load();
    }

    @Override
    public void onUserLoaded(UserDocument user) {
        SessionView view = this.getView();
        if (view != null) {
            // A null user counts as not anonymous here and as an inactive session below; a
            // non-null user is passed on unchanged for display.
            view.showAuthState(user != null ? user.isAnonymouts() : false, user);
        }

        view = this.getView();
        if (view != null) {
            view.setSessionActive(user != null);
        }

    }

    @Override
    public void signOut() {
        this.signOutInteractor.setCallback(this);
        this.signOutInteractor.logout();
    }

    @Override
    public void onLogoutError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        SessionView view = this.getView();
        if (view != null) {
            view.showError(exception);
        }

    }

    @Override
    public void onError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // An error reaching here is not shown; it starts a sign-out, whose outcome is then handled
        // by onLoggedOut or onLogoutError.
        this.signOut();
    }

    @Override
    public void detachView() {
        setView(null);
    }

    @Override
    public void onLoggedOut() {
        SessionView view = this.getView();
        if (view != null) {
            // Mask 1 makes the helper replace the false argument with the default, so this calls
            // navigateToLogin(true).
            SessionView.SessionViewDefaults.navigateToLoginWithDefaults(view, false, 1, null);
        }

    }

    public SessionPresenterImpl( LogoutManager signOutInteractor,  CurrentUserLoader getUserLoggedInteractor) {
        Intrinsics.checkNotNullParameter(signOutInteractor, "signOutInteractor");
        Intrinsics.checkNotNullParameter(getUserLoggedInteractor, "getUserLoggedInteractor");
        this.signOutInteractor = signOutInteractor;
        this.getUserLoggedInteractor = getUserLoggedInteractor;
    }


}
