/*
 * A two-argument click handler that does nothing, shared as a single INSTANCE and given to rows
 * that need a listener but must not react. invoke only null-checks the view and returns Unit.
 */
package br.com.ixtevik.euemprestei.friends.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyClickListener extends Lambda<Unit> implements Function2<View, Integer, Unit> {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public Unit invoke(View view, Integer position) {
        this.handleClick(view, position);
        return Unit.INSTANCE;
    }

    public final void handleClick(@NonNull View view, int position) {
        // Throws if the view is null; the position is ignored.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
    }

    EmptyClickListener() {
        super(2);
    }
}
