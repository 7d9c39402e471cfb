/*
 * Fragment helpers for hiding the keyboard, requesting permissions and showing snackbars and
 * toasts, each resolving the fragment's activity or context and handing off to ContextUtilsKt.
 * When that activity, context or root view is null, as for a fragment that is not attached, the
 * helper returns quietly and nothing is shown or hidden. The $default variants fill in omitted
 * trailing arguments from a bit mask before delegating to the full method.
 */
package br.com.ixtevik.euemprestei.core.extensions;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentExtensionsKt {
    public static final void hideKeyboard(Fragment $this$onHideKeyboard) {
        Intrinsics.checkNotNullParameter($this$onHideKeyboard, "$this$onHideKeyboard");
        FragmentActivity activity = $this$onHideKeyboard.getActivity();
        // A detached fragment has no activity, so there is nothing to hide the keyboard for.
        if (activity == null) return;
        View view = $this$onHideKeyboard.getView();
        // The fragment's root view, not the focused view, is passed on; it is null before the view
        // is created or after it is destroyed, and then the call is skipped.
        if (view == null) return;
        ContextUtilsKt.hideKeyboard(activity, view);
    }

    public static final void askPermissions(Fragment $this$askPermissions, int requestCode, String ... permissions) {
        Intrinsics.checkNotNullParameter($this$askPermissions, "$this$askPermissions");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Results arrive in the fragment's onRequestPermissionsResult under the same requestCode.
        $this$askPermissions.requestPermissions(permissions, requestCode);
    }

    public static final void snackBar(Fragment $this$snackBar, View view, String message, int length) {
        Intrinsics.checkNotNullParameter($this$snackBar, "$this$snackBar");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(message, "message");
        Context context = $this$snackBar.getContext();
        if (context == null) return;
        ContextUtilsKt.showSnackBar(context, view, message, length);
    }

    // Applies the default for each argument whose bit is set in the mask.
    public static void snackBar$default(Fragment fragment, View view, String message, int length, int mask, Object marker) {
        // Bit 4 stands for length: mask 4 replaces whatever length was passed with
        // Snackbar.LENGTH_LONG, while mask 0 keeps it.
        if ((mask & 4) != 0) {
            length = Snackbar.LENGTH_LONG;
        }
        FragmentExtensionsKt.snackBar(fragment, view, message, length);
    }

    public static final void toast(Fragment $this$toast, String message, int length, Function1<? super Toast, Unit> toast) {
        Intrinsics.checkNotNullParameter($this$toast, "$this$toast");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(toast, "toast");
        Context context = $this$toast.getContext();
        if (context == null) return;
        ContextUtilsKt.toast(context, message, length, toast);
    }

    // Applies the default for each argument whose bit is set in the mask.
    public static void toast$default(Fragment fragment, String message, int length, Function1 block, int mask, Object marker) {
        // Bit 2 is length and bit 4 is the block, so mask 6 yields Toast.LENGTH_SHORT with
        // EmptyToastBlock.INSTANCE, and mask 2 keeps the caller's block.
        if ((mask & 2) != 0) {
            length = Toast.LENGTH_SHORT;
        }
        if ((mask & 4) != 0) {
            block = EmptyToastBlock.INSTANCE;
        }
        FragmentExtensionsKt.toast(fragment, message, length, block);
    }
}
