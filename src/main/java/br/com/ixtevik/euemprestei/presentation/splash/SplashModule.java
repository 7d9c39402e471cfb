/*
 * Dagger module for the splash screen. Its nested SplashPresenterModule supplies SplashPresenter
 * as a SplashPresenterImpl built around the injected CurrentProfileLoader.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import br.com.ixtevik.euemprestei.contract.CurrentProfileLoader;

import kotlin.jvm.internal.Intrinsics;

import dagger.Provides;

@dagger.Module(
   includes = {SplashModule.SplashPresenterModule.class}
)
public abstract class SplashModule {

   @dagger.Module
   public static final class SplashPresenterModule {
      @Provides
      public final SplashPresenter providePresenter(CurrentProfileLoader splashInteractor) {
         // Rejects a null loader before the presenter is constructed.
         Intrinsics.checkNotNullParameter(splashInteractor, "splashInteractor");
         return new SplashPresenterImpl(splashInteractor);
      }
   }
}
