/*
 * Dagger modules for the add-friend screen. FriendViewModelModule builds a new AddFriendViewModel
 * from a FriendSubmitter and exposes it as a plain ViewModel. AddFriendViewModelModule instead
 * fetches the dialog's view model through ViewModelProviders with an injected factory, so the
 * instance lives in the dialog's ViewModelStore and survives re-creation.
 */
package br.com.ixtevik.euemprestei.friend.add;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import br.com.ixtevik.euemprestei.loan.data.FriendSubmitter;

import kotlin.jvm.internal.Intrinsics;

import dagger.Module;
import dagger.Provides;

@Module(includes = AddFriendModule.FriendViewModelModule.class)
public abstract class AddFriendModule {

  @Module
  public static final class FriendViewModelModule {

    @Provides
    public final ViewModel provideViewModel(FriendSubmitter addFriendInteractor) {
      Intrinsics.checkParameterIsNotNull(addFriendInteractor, "addFriendInteractor");
      return new AddFriendViewModel(addFriendInteractor);
    }
  }

  @Module
  public static final class AddFriendViewModelModule {

    @Provides
    public final AddFriendViewModel provideAddFriendViewModel(AddFriendDialog target, ViewModelProvider.Factory factory) {
      Intrinsics.checkParameterIsNotNull(target, "target");
      Intrinsics.checkParameterIsNotNull(factory, "factory");
      // The factory is only called when the dialog's store holds no AddFriendViewModel yet; the
      // cast relies on it producing that type.
      ViewModel viewModel = ViewModelProviders.of(target, factory).get(AddFriendViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ta\u2026endViewModel::class.java]");
      return (AddFriendViewModel) viewModel;
    }
  }
}
