/*
 * Dagger subcomponent whose builder creates the injector that fills SignUpFragment's dependencies,
 * following the dagger.android AndroidInjector pattern.
 */
package br.com.ixtevik.euemprestei.presentation.auth.signup;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for the sign up view.
 */
@Subcomponent
public interface SignUpSubcomponent extends AndroidInjector<SignUpFragment> {
    @Subcomponent.Builder
    abstract class SignUpSubcomponentBuilder extends AndroidInjector.Builder<SignUpFragment> {
    }
}
