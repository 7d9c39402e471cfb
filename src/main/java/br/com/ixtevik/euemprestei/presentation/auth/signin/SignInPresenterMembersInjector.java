package br.com.ixtevik.euemprestei.presentation.auth.signin;

import dagger.MembersInjector;

public final class SignInPresenterMembersInjector implements MembersInjector<SignInFragment> {

    @Override
    public void injectMembers(SignInFragment instance) {
        injectPresenter(instance, null);
    }

    /**
     * Assigns the field directly, so SignInFragment.presenter must stay visible within this
     * package.
     */
    public static void injectPresenter(SignInFragment instance, SignInPresenter presenter) {
        instance.presenter = presenter;
    }
}
