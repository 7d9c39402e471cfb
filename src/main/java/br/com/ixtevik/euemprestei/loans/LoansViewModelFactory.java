package br.com.ixtevik.euemprestei.loans;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoansViewModelFactory implements Factory<LoansViewModel> {

  /**
   * Proxies {@link LoansModule.FragmentModule#provideLoansViewModel(ViewModelProvider.Factory, LoansFragment)}.
   */
  public static LoansViewModel proxyProvideLoansViewModel(
      LoansModule.FragmentModule instance,
      ViewModelProvider.Factory factory,
      LoansFragment target) {
    // A null from provideLoansViewModel fails here with NullPointerException instead of being
    // injected.
    LoansViewModel provided = instance.provideLoansViewModel(factory, target);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
