/*
 * Injects SignInFragment's presenter. injectMembers asks the provider for a SignInPresenter on
 * every call and passes it to the static injectPresenter, which writes the fragment's field.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragmentMembersInjector implements MembersInjector<SignInFragment> {
    private final Provider<SignInPresenter> presenterProvider;

    public SignInFragmentMembersInjector(Provider<SignInPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SignInFragment instance) {
        // A second call replaces the presenter with whatever the provider returns next.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so SignInFragment.presenter must stay visible within this
     * package.
     */
    public static void injectPresenter(SignInFragment instance, SignInPresenter presenter) {
        instance.presenter = presenter;
    }
}
