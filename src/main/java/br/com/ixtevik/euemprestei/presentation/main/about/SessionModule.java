/*
 * Binds SessionPresenter through the nested SessionPresenterModule. Its unscoped provider checks
 * both arguments for null by name, then builds a new SessionPresenterImpl from the logout manager
 * and the current-user loader on each request.
 */
package br.com.ixtevik.euemprestei.presentation.main.about;

import br.com.ixtevik.euemprestei.contract.CurrentUserLoader;
import br.com.ixtevik.euemprestei.contract.LogoutManager;

import kotlin.jvm.internal.Intrinsics;

import dagger.Module;
import dagger.Provides;

@Module(
   includes = {SessionModule.SessionPresenterModule.class}
)
public abstract class SessionModule {

   @Module
   public static final class SessionPresenterModule {
      @Provides
      public final SessionPresenter providePresenter(final LogoutManager signOutInteractor, final CurrentUserLoader
              getUserLoggedInteractor) {
         Intrinsics.checkNotNullParameter(signOutInteractor, "signOutInteractor");
         Intrinsics.checkNotNullParameter(getUserLoggedInteractor, "getUserLoggedInteractor");
         return new SessionPresenterImpl(signOutInteractor, getUserLoggedInteractor);
      }

   }

}
