/*
 * Dagger subcomponent for one dialog. The seeded dialog is the target that FragmentModule passes
 * to ViewModelProviders, so each dialog reads its view model from its own store.
 */
package br.com.ixtevik.euemprestei.friends.dialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a FriendsDialogFragment using the FragmentModule bindings. The builder is seeded with
 * the dialog instance.
 */
@Subcomponent(modules = FriendsModule.FragmentModule.class)
public interface FriendsSubcomponent extends AndroidInjector<FriendsDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FriendsDialogFragment> {
    }
}
