package br.com.ixtevik.euemprestei.loandetail;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDetailViewModelFactory implements Factory<LoanDetailsViewModel> {
    /**
     * This throws NullPointerException with the given message if the module returns null, so
     * callers never receive null.
     */
    public static LoanDetailsViewModel create(DetailModule.DetailFragmentModule module, LoanDetailsFragment target,
            ViewModelProvider.Factory factory) {
        return Preconditions.checkNotNull(module.provideDetailViewModel(target, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
