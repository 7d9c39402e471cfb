/*
 * Completion listener for the Firebase instance id request started in SplashActivity, shared as a
 * single stateless INSTANCE. A failed task is logged as a warning with its exception. After that,
 * reading the result is attempted, and a non-null token only produces a debug line that does not
 * contain the token.
 */
package br.com.ixtevik.euemprestei.presentation.splash;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;

final class TokenLogger<TResult> implements OnCompleteListener<InstanceIdResult> {
   public static final TokenLogger INSTANCE = new TokenLogger();

   @Override
   public final void onComplete(Task<InstanceIdResult> task) {
      Intrinsics.checkNotNullParameter(task, "task");
      if (!task.isSuccessful()) {
         Log.w("FirebaseInstanceId", "getInstanceId failed", task.getException());
      }

      // On a failed task getResult throws, so the catch prints that exception after the warning
      // has been logged.
      try {
         if (task.getResult() != null) {
            String token = task.getResult().getToken();
            Intrinsics.checkNotNullExpressionValue(token, "task.result!!.token");
            Log.d("FirebaseInstanceId", "Token received");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
