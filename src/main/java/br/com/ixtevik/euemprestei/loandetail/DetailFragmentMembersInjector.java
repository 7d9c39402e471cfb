/*
 * Sets the view model field of a LoanDetailsFragment. injectMembers fetches one instance from the
 * Provider on each call and hands it to the static setter, which callers that already hold a view
 * model can use directly.
 */
package br.com.ixtevik.euemprestei.loandetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragmentMembersInjector implements MembersInjector<LoanDetailsFragment> {
    private final Provider<LoanDetailsViewModel> viewModelProvider;

    public DetailFragmentMembersInjector(Provider<LoanDetailsViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(LoanDetailsFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Injects the view model into the given {@code LoanDetailsFragment} instance, without performing
     * any null-checks.
     */
    public static void injectViewModel(LoanDetailsFragment instance, LoanDetailsViewModel viewModel) {
        // Writes the field directly, so the fragment's viewModel field must be visible from this
        // package.
        instance.viewModel = viewModel;
    }
}
