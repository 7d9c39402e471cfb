/*
 * Decides where the app goes after the splash by asking a CurrentProfileLoader for the current
 * profile. startSplash passes a callback to loadProfile: a Success result sends the view to the
 * main screen, and a Failure shows its exception. A UserNotLoggedInException thrown out of the
 * loadProfile call becomes navigateToAuth, and a FirstOpenException becomes showUnavailable. The
 * view is held between attachView and detachView, and every callback checks it for null, so
 * results that arrive after detaching are dropped.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import br.com.ixtevik.euemprestei.core.Result;
import br.com.ixtevik.euemprestei.core.DomainException.FirstOpenException;
import br.com.ixtevik.euemprestei.core.DomainException.UserNotLoggedInException;
import br.com.ixtevik.euemprestei.contract.CurrentProfileLoader;
import br.com.ixtevik.euemprestei.document.ProfileDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashPresenterImpl implements SplashPresenter {
   /**
    * Null until attachView is called, and null again after detachView.
    */
   private SplashView view;
   private final CurrentProfileLoader interactor;

   @Override
   public void attachView(SplashView view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.setView(view);
   }

   @Override
   public void startSplash() {
      try {
         // Routes the loaded profile result to the view
         final class ProfileResultHandler extends Lambda<Unit> implements Function1<Result<? extends ProfileDocument>, Unit> {
            /**
             * Declares arity 1 for the Kotlin Lambda base, matching the single Result argument.
             */
            ProfileResultHandler() {
               super(1);
            }

            @Override
            public Unit invoke(Result<? extends ProfileDocument> value) {
               this.handle(value);
               return Unit.INSTANCE;
            }

            public final void handle(Result result) {
               Intrinsics.checkNotNullParameter(result, "it");
               // Result subtypes other than Success and Failure are ignored and reach the view as
               // nothing.
               if (result instanceof Result.Success) {
                  SplashView view = SplashPresenterImpl.this.getView();
                  if (view != null) {
                     view.navigateToMain();
                  }
               } else if (result instanceof Result.Failure) {
                  SplashView view = SplashPresenterImpl.this.getView();
                  if (view != null) {
                     view.showError(((Result.Failure)result).getException());
                  }
               }

            }
         }
         // The two catches below only see exceptions raised during this call, including those from
         // the handler if the loader invokes it synchronously. Any other exception type propagates
         // to the caller.
         this.interactor.loadProfile(new ProfileResultHandler());
      } catch (UserNotLoggedInException e) {
         SplashView view = this.getView();
         if (view != null) {
            view.navigateToAuth();
         }
      } catch (FirstOpenException e) {
         SplashView view = this.getView();
         if (view != null) {
            view.showUnavailable();
         }
      }

   }

   public SplashView getView() {
      return this.view;
   }

   public void setView(SplashView view) {
      this.view = view;
   }

   @Override
   public void detachView() {
      this.setView(null);
   }

   public SplashPresenterImpl(CurrentProfileLoader splashInteractor) {
      Intrinsics.checkNotNullParameter(splashInteractor, "splashInteractor");
      this.interactor = splashInteractor;
   }
}
