/*
 * Dagger-Android subcomponent declared with an empty AndroidInjector.Builder, so the injected
 * instance is its only seed.
 */
package br.com.ixtevik.euemprestei.presentation.main.about;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects AboutBottomSheet.
 */
@Subcomponent
public interface SessionSubcomponent extends AndroidInjector<AboutBottomSheet> {

   @Subcomponent.Builder
   abstract class SessionSubcomponentBuilder extends AndroidInjector.Builder<AboutBottomSheet> {
   }
}
