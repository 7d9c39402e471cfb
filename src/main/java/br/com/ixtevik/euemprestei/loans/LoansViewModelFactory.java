/*
 * Dagger factory for LoansViewModel through LoansModule.FragmentModule. get reads the
 * ViewModelProvider.Factory and the LoansFragment from their providers and lets the module fetch
 * the fragment's view model. Repeated calls for one fragment therefore return the stored instance.
 */
package br.com.ixtevik.euemprestei.loans;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoansViewModelFactory implements Factory<LoansViewModel> {
  private final LoansModule.FragmentModule module;
  private final Provider<ViewModelProvider.Factory> factoryProvider;
  private final Provider<LoansFragment> targetProvider;

  public LoansViewModelFactory(LoansModule.FragmentModule module, Provider<ViewModelProvider.Factory> factoryProvider, Provider<LoansFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public LoansViewModel get() {
    // Both providers are read on every call.
    return proxyProvideLoansViewModel(module, factoryProvider.get(), targetProvider.get());
  }

  /**
   * Proxies {@link LoansModule.FragmentModule#provideLoansViewModel(ViewModelProvider.Factory, LoansFragment)}.
   */
  public static LoansViewModel proxyProvideLoansViewModel(
      LoansModule.FragmentModule instance,
      ViewModelProvider.Factory factory,
      LoansFragment target) {
    LoansViewModel provided = instance.provideLoansViewModel(factory, target);
    // A null from the module throws NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
