/*
 * Shows the splash screen, hands startup routing to an injected SplashPresenter and carries out
 * the navigation it asks for. onCreate attaches this activity as the presenter's view and asks
 * Firebase for the instance id, with TokenLogger as the listener. After a 100 ms delay it starts
 * the presenter and opens any "link" or "app" URI passed in the launch extras. The presenter
 * answers through the SplashView callbacks: navigateToMain and navigateToAuth start the next
 * screen and finish this one, and showError offers a retry that calls startSplash again. onDestroy
 * detaches the view, so results that arrive later are dropped by the presenter instead of reaching
 * a destroyed activity.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.core.base.BaseToolbarActivity;
import br.com.ixtevik.euemprestei.core.extensions.EmptyIntentBlock;
import br.com.ixtevik.euemprestei.presentation.auth.AuthActivity;
import br.com.ixtevik.euemprestei.presentation.main.MainActivity;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseToolbarActivity implements SplashView {
   /**
    * Set by SplashActivity_MembersInjector. It must be set before onCreate reaches its null check,
    * because onCreate, onDestroy and getPresenter throw UninitializedPropertyAccessException while
    * it is still null.
    */
   @Inject
   public SplashPresenter presenter;
   /**
    * Created lazily in findCachedView. It maps a view id, boxed as an Integer, to the View found
    * for it.
    */
   private HashMap viewCache;
   /**
    * Fixed to R.layout.activity_splash in the constructor and reported through getLayoutId.
    */
   private final int layoutResId;

   @Override
   public void navigateToMain() {
      // Each navigation method builds an explicit intent, passes it through EmptyIntentBlock, then
      // starts it.
      Function1 intentBlock = EmptyIntentBlock.INSTANCE;
      Intent intent = new Intent(this, MainActivity.class);
      intentBlock.invoke(intent);
      this.startActivity(intent, null);
      // Finishing removes the splash from the back stack, so pressing back on the main screen does
      // not return here.
      this.finish();
   }

   @Override
   public void showError(Exception exception) {
      // Rejects a null exception before any dialog is built.
      Intrinsics.checkNotNullParameter(exception, "exception");
      AlertDialog.Builder builder = (new AlertDialog.Builder(this)).setTitle(this.getString(R.string.alertDialog_title_default));
      String message = exception.getMessage();
      // An exception without a message falls back to the default message string, so a null message
      // is never passed to the dialog.
      if (message == null) {
         message = this.getString(R.string.alertDialog_message_default);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alertDialog_message_default)");
      }

      AlertDialog alertDialog = builder.setMessage(message).setPositiveButton(R.string.alertDialog_btn_try_again, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            // Retry runs the whole startup check again. Its outcome arrives again through
            // navigateToMain, navigateToAuth, showError or showUnavailable.
            SplashActivity.this.getPresenter().startSplash();
         }
      }).setNegativeButton(R.string.alertDialog_btn_cancel, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialogInterface, int i) {
            // Cancel closes the splash activity without navigating anywhere.
            SplashActivity.this.finish();
         }
      }).create();
      Intrinsics.checkNotNullExpressionValue(alertDialog, "alertDialog");
      // Skips showing while the activity is finishing, since a dialog cannot be attached to a
      // window that is going away.
      if (!alertDialog.isShowing() && !this.isFinishing()) {
         alertDialog.show();
      }

   }

   @Override
   public void showUnavailable() {
   }

   @Override
   public void refresh() {
   }

   @Override
   public void navigateToAuth() {
      Function1 intentBlock = EmptyIntentBlock.INSTANCE;
      Intent intent = new Intent(this, AuthActivity.class);
      intentBlock.invoke(intent);
      this.startActivity(intent, null);
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Reading the injected field directly throws UninitializedPropertyAccessException if
      // injection did not happen.
      SplashPresenter currentPresenter = this.presenter;
      if (currentPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      // The view is attached first, so the presenter has a view to report to when startSplash runs
      // in the delayed task.
      currentPresenter.attachView(this);
      FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
      Intrinsics.checkNotNullExpressionValue(firebaseInstanceId, "FirebaseInstanceId.getInstance()");
      // The instance id result is only logged by TokenLogger and has no effect on navigation.
      firebaseInstanceId.getInstanceId().addOnCompleteListener(TokenLogger.INSTANCE);
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public final void run() {
            // Runs 100 ms after onCreate, on the looper of the thread that created the Handler,
            // which is the main thread here.
            SplashActivity.this.getPresenter().startSplash();
            Intent intent = SplashActivity.this.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            // getExtras returns null when the launch intent carried no extras; then only the
            // presenter drives navigation.
            Bundle extras = intent.getExtras();
            if (extras != null) {
               String link = extras.getString("link");
               String app = extras.getString("app");
               // A "link" extra opens its URI with ACTION_VIEW but does not finish the splash.
               if (link != null) {
                  // If no installed activity can handle the URI, startActivity throws
                  // ActivityNotFoundException.
                  Intent linkIntent = new Intent("android.intent.action.VIEW");
                  linkIntent.setData(Uri.parse(link));
                  SplashActivity.this.startActivity(linkIntent);
               }

               // An "app" extra also opens with ACTION_VIEW and then finishes the splash. When
               // both extras are present, two view intents are started, the link first.
               if (app != null) {
                  Intent appIntent = new Intent("android.intent.action.VIEW");
                  appIntent.setData(Uri.parse(app));
                  SplashActivity.this.startActivity(appIntent);
                  SplashActivity.this.finish();
               }
            }

         }
      }, 100L);
   }

   @Override
   protected void onDestroy() {
      SplashPresenter currentPresenter = this.presenter;
      if (currentPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      // Detaching before super.onDestroy means a profile result that arrives later finds a null
      // view and is dropped by the presenter.
      currentPresenter.detachView();
      super.onDestroy();
   }

   @Override
   public View findCachedView(int id) {
      // The cache map is created on the first lookup.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A null from findViewById is stored but still counts as a miss, so an id with no view is
      // looked up again on every call.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public int getLayoutId() {
      return this.layoutResId;
   }

   public SplashActivity() {
      this.layoutResId = R.layout.activity_splash;
   }

   /**
    * Throws UninitializedPropertyAccessException if called before injection. The delayed task and
    * the retry button both use it.
    */
   public final SplashPresenter getPresenter() {
      SplashPresenter currentPresenter = this.presenter;
      if (currentPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }

      return currentPresenter;
   }
}
