/*
 * Dagger subcomponent whose builder creates the injector that fills SignInFragment's dependencies,
 * following the dagger.android AndroidInjector pattern.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signin;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for the sign in view.
 */
@Subcomponent
public interface SignInSubcomponent extends AndroidInjector<SignInFragment> {
    @Subcomponent.Builder
    abstract class SignInSubcomponentBuilder extends AndroidInjector.Builder<SignInFragment> {
    }
}
