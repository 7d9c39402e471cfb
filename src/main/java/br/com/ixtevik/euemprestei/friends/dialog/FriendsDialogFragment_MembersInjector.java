/*
 * Injects the friends dialog's view model. injectMembers asks the provider for a FriendsViewModel
 * on every call and hands it to the static injectViewModel, which assigns the dialog's viewModel
 * field.
 */
package br.com.ixtevik.euemprestei.friends.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsDialogFragment_MembersInjector implements MembersInjector<FriendsDialogFragment> {
    private final Provider<FriendsViewModel> viewModelProvider;

    public FriendsDialogFragment_MembersInjector(Provider<FriendsViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(FriendsDialogFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(FriendsDialogFragment instance, FriendsViewModel viewModel) {
        // A direct field write, so viewModel in FriendsDialogFragment cannot be private.
        instance.viewModel = viewModel;
    }
}
