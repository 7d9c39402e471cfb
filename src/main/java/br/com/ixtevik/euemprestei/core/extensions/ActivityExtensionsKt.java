/*
 * Hides the soft keyboard for an activity by handing ContextUtilsKt.hideKeyboard the focused view,
 * or a new unattached view when nothing has focus.
 */
package br.com.ixtevik.euemprestei.core.extensions;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {
    public static final void hideKeyboard(Activity $this$onHideKeyboard) {
        Intrinsics.checkNotNullParameter($this$onHideKeyboard, "$this$onHideKeyboard");
        View view = $this$onHideKeyboard.getCurrentFocus();
        if (view == null) view = new View($this$onHideKeyboard);
        ContextUtilsKt.hideKeyboard($this$onHideKeyboard, view);
    }
}
