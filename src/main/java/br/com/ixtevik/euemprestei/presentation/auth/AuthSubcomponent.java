/*
 * Dagger subcomponent that injects dependencies into AuthActivity.
 */
package br.com.ixtevik.euemprestei.presentation.auth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AuthSubcomponent extends AndroidInjector<AuthActivity> {

   /**
    * Builder that Dagger uses to create this subcomponent for an AuthActivity.
    */
   @Subcomponent.Builder
   abstract class AuthSubcomponentBuilder extends AndroidInjector.Builder<AuthActivity> {
   }
}
