/*
 * Wires the friends dialog's view model in two stages. ViewModelModule builds a FriendsViewModel
 * from the friend loader and the two named schedulers. FragmentModule asks the dialog's
 * ViewModelProvider, through a ViewModelProvider.Factory, for the instance kept in that dialog's
 * store. Only FragmentModule yields the typed FriendsViewModel that the dialog's members injector
 * receives.
 */
package br.com.ixtevik.euemprestei.friends.dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import br.com.ixtevik.euemprestei.loan.data.FriendListLoader;

import io.reactivex.Scheduler;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Named;

/**
 * Including ViewModelModule brings the FriendsViewModel binding into any graph that uses
 * FriendsModule.
 */
@Module(includes = FriendsModule.ViewModelModule.class)
public abstract class FriendsModule {

    @Module
    public static final class ViewModelModule {
        /**
         * Each call builds a new FriendsViewModel. The "io" scheduler goes to subscribeOn and the
         * "mainThread" scheduler to observeOn.
         */
        @Provides
        public final ViewModel provideViewModel(FriendListLoader getFriendsInteractor, @Named("io") Scheduler subscribeOnScheduler, @Named("mainThread") Scheduler observeOnScheduler) {
            // Each check fails at once, naming the parameter, when a null argument arrives, so no
            // ViewModel is built from a null dependency.
            Intrinsics.checkNotNullParameter(getFriendsInteractor, "getFriendsInteractor");
            Intrinsics.checkNotNullParameter(subscribeOnScheduler, "subscribeOnScheduler");
            Intrinsics.checkNotNullParameter(observeOnScheduler, "observeOnScheduler");

            return new FriendsViewModel(getFriendsInteractor, subscribeOnScheduler, observeOnScheduler);
        }
    }

    @Module
    public static final class FragmentModule {
        @Provides
        public final FriendsViewModel provideFriendsViewModel(ViewModelProvider.Factory factory, FriendsDialogFragment target) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(target, "target");

            // Scoped to the dialog; the factory runs only when its store has no FriendsViewModel
            // yet.
            ViewModel viewModel = ViewModelProviders.of(target, factory).get(FriendsViewModel.class);
            // The cast cannot fail, because get was given FriendsViewModel.class.
            return (FriendsViewModel) viewModel;
        }
    }
}
