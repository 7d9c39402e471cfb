/*
 * Dagger Android subcomponent that injects SplashActivity. It is created through an
 * AndroidInjector.Builder seeded with the activity.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {

   @Subcomponent.Builder
   abstract class SplashSubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
   }
}
