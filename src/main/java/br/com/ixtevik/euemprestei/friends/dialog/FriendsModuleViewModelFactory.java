/*
 * Wraps ViewModelModule.provideViewModel as a Factory<ViewModel> for Dagger. It keeps the module
 * and one provider per argument and resolves them all inside get(), so the friend loader and both
 * schedulers are fetched again on each call.
 */
package br.com.ixtevik.euemprestei.friends.dialog;

import androidx.lifecycle.ViewModel;

import br.com.ixtevik.euemprestei.loan.data.FriendListLoader;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here. Every get() reads all three providers again and builds a new ViewModel.
 */
public final class FriendsModuleViewModelFactory implements Factory<ViewModel> {
    private final FriendsModule.ViewModelModule module;
    private final Provider<FriendListLoader> interactorProvider;
    private final Provider<Scheduler> subscribeOnProvider;
    private final Provider<Scheduler> observeOnProvider;

    public FriendsModuleViewModelFactory(FriendsModule.ViewModelModule module, Provider<FriendListLoader> interactorProvider, Provider<Scheduler> subscribeOnProvider, Provider<Scheduler> observeOnProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.subscribeOnProvider = subscribeOnProvider;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public ViewModel get() {
        // Both schedulers have the same type, so only the argument order separates subscribeOn
        // from observeOn. A null result throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideViewModel(interactorProvider.get(), subscribeOnProvider.get(), observeOnProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, with the arguments in the same order.
     */
    public static FriendsModuleViewModelFactory create(FriendsModule.ViewModelModule module, Provider<FriendListLoader> interactorProvider, Provider<Scheduler> subscribeOnProvider, Provider<Scheduler> observeOnProvider) {
        return new FriendsModuleViewModelFactory(module, interactorProvider, subscribeOnProvider, observeOnProvider);
    }
}
