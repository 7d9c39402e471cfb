/*
 * Java-callable View helpers for toggling visibility and inflating a layout into a parent.
 * inflate$default supplies attachToRoot when the caller omits it.
 */
package br.com.ixtevik.euemprestei.core.extensions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtilsKt {
    /**
     * A hidden view is GONE, so it takes no room in the layout.
     */
    public static final void setVisible(View $this$setVisible, boolean visible) {
        $this$setVisible.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final View inflate(ViewGroup $this$inflate, int layoutId, boolean attachToRoot) {
        // The parent supplies the context and LayoutParams. With attachToRoot true the return
        // value is the parent itself; otherwise it is the new view.
        return LayoutInflater.from($this$inflate.getContext()).inflate(layoutId, $this$inflate, attachToRoot);
    }

    // Bit 2 of the mask sets attachToRoot to its default, false.
    public static View inflate$default(ViewGroup viewGroup, int layoutId, boolean attachToRoot, int mask, Object marker) {
        if ((mask & 2) != 0) {
            attachToRoot = false;
        }
        return ViewUtilsKt.inflate(viewGroup, layoutId, attachToRoot);
    }
}
