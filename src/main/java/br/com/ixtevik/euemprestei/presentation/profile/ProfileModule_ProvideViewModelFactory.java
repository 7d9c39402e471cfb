/*
 * Dagger factory for the plain ViewModel binding. get forwards the repository provider to
 * provideViewModelFromProvider, which resolves it and calls the static proxy; the proxy invokes
 * ProfileRepositoryModule and rejects a null result. The module method constructs a new
 * ProfileViewModel each time, so every get returns a fresh instance.
 */
package br.com.ixtevik.euemprestei.presentation.profile;

import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.data.firestore.ProfileLookupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideViewModelFactory implements Factory<ViewModel> {
    private final ProfileModule.ProfileRepositoryModule module;

    private final Provider<ProfileLookupRepository> repositoryProvider;

    public ProfileModule_ProvideViewModelFactory(ProfileModule.ProfileRepositoryModule module, Provider<ProfileLookupRepository> repository) {
        this.module = module;
        this.repositoryProvider = repository;
    }

    @Override
    public ViewModel get() {
        return provideViewModelFromProvider(module, repositoryProvider);
    }

    public static ViewModel provideViewModelFromProvider( ProfileModule.ProfileRepositoryModule module,  Provider<ProfileLookupRepository> repositoryProvider) {
        return proxyProvideViewModel(module, repositoryProvider.get());
    }

    public static ViewModel proxyProvideViewModel(ProfileModule.ProfileRepositoryModule module, ProfileLookupRepository repository) {
        // A null from the module becomes an exception with this message rather than a null
        // ViewModel.
        ViewModel viewModel = Preconditions.checkNotNull(module.provideRepositoryViewModel(repository),
                "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    public static ProfileModule_ProvideViewModelFactory create(ProfileModule.ProfileRepositoryModule module, Provider<ProfileLookupRepository> repositoryProvider) {
        return new ProfileModule_ProvideViewModelFactory(module, repositoryProvider);
    }


}
