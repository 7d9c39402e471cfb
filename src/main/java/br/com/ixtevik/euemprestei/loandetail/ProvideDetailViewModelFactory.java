/*
 * Produces the fragment-scoped LoanDetailsViewModel. get pulls the current fragment and
 * ViewModelProvider.Factory from their providers on every call. It passes them through the static
 * create to DetailFragmentModule.provideDetailViewModel.
 */
package br.com.ixtevik.euemprestei.loandetail;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDetailViewModelFactory implements Factory<LoanDetailsViewModel> {
    private final DetailModule.DetailFragmentModule module;
    private final Provider<LoanDetailsFragment> targetProvider;
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public ProvideDetailViewModelFactory(DetailModule.DetailFragmentModule module, Provider<LoanDetailsFragment> targetProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
        this.module = module;
        this.targetProvider = targetProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public LoanDetailsViewModel get() {
        return create(module, targetProvider.get(), factoryProvider.get());
    }

    public static LoanDetailsViewModel create(DetailModule.DetailFragmentModule module, LoanDetailsFragment target,
            ViewModelProvider.Factory factory) {
        // checkNotNull throws NullPointerException with this message if the module method returns
        // null, which keeps the binding non-null.
        return Preconditions.checkNotNull(module.provideDetailViewModel(target, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
