package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class o extends ImageButton {
    /**
     * Visibility the user asked for, seeded from what super applied in the constructor and
     * afterwards changed only by b with the flag set.
     */
    private int a;

    public o(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public o(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.a = getVisibility();
    }

    // Applies the visibility and, when asked, remembers it as the one the user requested.
    public final void b(int visibility, boolean changeUserSetVisibility) {
        super.setVisibility(visibility);
        if (changeUserSetVisibility) {
            this.a = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.a;
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        // Every outside setVisibility call counts as user-requested.
        b(visibility, true);
    }
}
