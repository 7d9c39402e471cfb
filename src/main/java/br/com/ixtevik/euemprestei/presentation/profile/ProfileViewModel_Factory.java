package br.com.ixtevik.euemprestei.presentation.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {

    /**
     * Throws NullPointerException with the message below if the module method returns null.
     */
    public static ProfileViewModel proxyProvideProfileViewModel(ProfileModule.ProfileViewModelModule instance, ViewModelProvider.Factory factory, ProfileActivity target) {
        ProfileViewModel viewModel = Preconditions.checkNotNull(instance.provideViewModelFromFactory(factory, target), "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
