/*
 * Stateless Toast callback that does nothing beyond rejecting null; toast$default in
 * FragmentExtensionsKt supplies INSTANCE when no block is passed.
 */
package br.com.ixtevik.euemprestei.core.extensions;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyToastBlock extends Lambda<Unit> implements Function1<Toast, Unit> {
    public static final EmptyToastBlock INSTANCE = new EmptyToastBlock();

    EmptyToastBlock() {
        super(1);
    }

    @Override
    public Unit invoke(Toast toast) {
        consume(toast);
        return Unit.INSTANCE;
    }

    public final void consume(Toast toast) {
        // Only the null check runs, so the toast is never changed.
        Intrinsics.checkNotNullParameter(toast, "$receiver");
    }
}
