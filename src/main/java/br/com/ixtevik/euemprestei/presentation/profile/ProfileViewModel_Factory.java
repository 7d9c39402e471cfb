/*
 * Dagger factory for the ProfileViewModel binding. get resolves the ViewModelProvider.Factory and
 * the target activity on each call and passes them to ProfileViewModelModule through the static
 * proxy. The result is whatever ViewModelProviders holds for that activity, and a null from the
 * module throws instead of being returned.
 */
package br.com.ixtevik.euemprestei.presentation.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
    private final ProfileModule.ProfileViewModelModule module;
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    private final Provider<ProfileActivity> targetProvider;

    public ProfileViewModel_Factory(ProfileModule.ProfileViewModelModule module, Provider<ViewModelProvider.Factory> factoryProvider, Provider<ProfileActivity> targetProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.targetProvider = targetProvider;
    }

    @Override
    public ProfileViewModel get() {
        return proxyProvideProfileViewModel(module, factoryProvider.get(), targetProvider.get());
    }

    public static ProfileViewModel proxyProvideProfileViewModel(ProfileModule.ProfileViewModelModule instance, ViewModelProvider.Factory factory, ProfileActivity target) {
        ProfileViewModel viewModel = Preconditions.checkNotNull(instance.provideViewModelFromFactory(factory, target), "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }
}
