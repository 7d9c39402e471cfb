package br.com.ixtevik.euemprestei.presentation.auth.signup;

import dagger.MembersInjector;

public final class SignUpPresenterMembersInjector implements MembersInjector<SignUpFragment> {

    @Override
    public void injectMembers(SignUpFragment instance) {
        injectPresenter(instance, null);
    }

    /**
     * Assigns the field directly, so SignUpFragment.presenter must stay visible within this
     * package.
     */
    public static void injectPresenter(SignUpFragment instance, SignUpPresenter presenter) {
        instance.presenter = presenter;
    }
}
