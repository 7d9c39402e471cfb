/*
 * Injects SignUpFragment's presenter. injectMembers asks the provider for a SignUpPresenter on
 * every call and passes it to the static injectPresenter, which writes the fragment's field.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragmentMembersInjector implements MembersInjector<SignUpFragment> {
    private final Provider<SignUpPresenter> presenterProvider;

    public SignUpFragmentMembersInjector(Provider<SignUpPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SignUpFragment instance) {
        // A second call replaces the presenter with whatever the provider returns next.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so SignUpFragment.presenter must stay visible within this
     * package.
     */
    public static void injectPresenter(SignUpFragment instance, SignUpPresenter presenter) {
        instance.presenter = presenter;
    }
}
