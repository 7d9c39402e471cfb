package br.com.ixtevik.euemprestei.loans;

import dagger.MembersInjector;

public final class LoansFragment_MembersInjector implements MembersInjector<LoansFragment> {
    /**
     * The field is assigned directly, which is why viewModel is public and not final.
     */
    public static void injectViewModel(LoansFragment instance, LoansViewModel viewModel)
    {
        instance.viewModel = viewModel;
    }
}
