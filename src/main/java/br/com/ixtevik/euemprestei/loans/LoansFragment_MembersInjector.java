/*
 * Dagger members injector that assigns LoansFragment.viewModel. injectMembers takes a value from
 * the provider on each call and writes it to the public field through the static injectViewModel.
 */
package br.com.ixtevik.euemprestei.loans;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoansFragment_MembersInjector implements MembersInjector<LoansFragment> {
    private final Provider<LoansViewModel> viewModelProvider;

    public LoansFragment_MembersInjector(Provider<LoansViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(LoansFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(LoansFragment instance, LoansViewModel viewModel)
    {
        instance.viewModel = viewModel;
    }
}
