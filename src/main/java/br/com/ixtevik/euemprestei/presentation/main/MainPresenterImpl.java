/*
 * Presents the main screen by loading the user's preferences and loan amounts and passing each
 * result, error or changed flag to whichever MainView is attached. attachView sets the view field
 * and detachView clears it, so every path that reaches the view checks for null first and drops
 * the update when nothing is attached. onStart must run before results can arrive, because it
 * registers this presenter as the callback of both loaders.
 */
package br.com.ixtevik.euemprestei.presentation.main;

import br.com.ixtevik.euemprestei.core.UserPreferences;
import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;
import br.com.ixtevik.euemprestei.contract.PreferencesLoader;
import br.com.ixtevik.euemprestei.contract.PreferencesUpdater;
import br.com.ixtevik.euemprestei.contract.LoanAmountsLoader;
import br.com.ixtevik.euemprestei.loan.model.LoanAmounts;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as its own callback for both interactors, so results come back through onError,
 * onLoanAmountsLoaded and onPreferencesLoaded.
 */
public final class MainPresenterImpl implements MainPresenter, LoanAmountsLoader.LoanAmountsCallback, PreferencesLoader.PreferencesCallback {
    /**
     * Null before attachView and after detachView, which is why every method reads it through
     * getView and checks it before use.
     */
    private MainView view;
    private final LoanAmountsLoader loansAmountInteractor;
    private final PreferencesLoader userPreferencesInteractor;
    private final PreferencesUpdater updatePreferencesInteractor;

    @Override
    public void onError(final Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        MainView view = this.getView();
        if (view != null) {
            view.showError(exception);
        }
    }

    @Override
    public void onLoanAmountsLoaded(final LoanAmounts loanBalance) {
        Intrinsics.checkNotNullParameter(loanBalance, "loanBalance");
        MainView view = this.getView();
        if (view != null) {
            view.showLoanBalance(loanBalance);
        }
    }

    public MainView getView() {
        return view;
    }

    public void setView(MainView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // The callbacks are set again on each onStart, so a restart points both loaders back at
        // this presenter before anything is loaded.
        this.loansAmountInteractor.setCallback(this);
        this.userPreferencesInteractor.setCallback(this);

        // UserNotLoggedInException from either call is shown as an error. If the preferences load() throws,
        // the amounts load() is skipped.
        try {
            this.userPreferencesInteractor.load();
            this.loansAmountInteractor.load();
        } catch (UserNotLoggedInException exception) {
            MainView view = this.getView();
            if (view != null) {
                view.showError(exception);
            }
        }
    }

    @Override
    public void onPreferencesLoaded(UserPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        MainView view = this.getView();
        if (view != null) {
            view.showCanShowAllLoans(preferences.getCanShowAllLoans());
        }
    }

    @Override
    public void detachView() {
        setView(null);
    }

    @Override
    public void attachView(MainView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.setView(view);
    }

    /**
     * The view starts unset; nothing reaches a view until attachView is called.
     */
    public MainPresenterImpl(final LoanAmountsLoader getLoansAmountInteractor,
                             final PreferencesLoader getUserPreferencesInteractor,
                             final PreferencesUpdater updateUserPreferencesInteractor) {
        Intrinsics.checkNotNullParameter(getLoansAmountInteractor, "getLoansAmountInteractor");
        Intrinsics.checkNotNullParameter(getUserPreferencesInteractor, "getUserPreferencesInteractor");
        Intrinsics.checkNotNullParameter(updateUserPreferencesInteractor, "updateUserPreferencesInteractor");
        loansAmountInteractor = getLoansAmountInteractor;
        userPreferencesInteractor = getUserPreferencesInteractor;
        updatePreferencesInteractor = updateUserPreferencesInteractor;
    }

    /**
     * Stores the flag through the updater, then shows it at once; update's outcome is not used
     * here, so the view shows the requested value, not a confirmed one.
     */
    @Override
    public void setCanShowAllLoans(final boolean canShowAllLoans) {
        updatePreferencesInteractor.update(new UserPreferences(canShowAllLoans));
        MainView view = this.getView();
        if (view != null) {
            view.showCanShowAllLoans(canShowAllLoans);
        }
    }


}
