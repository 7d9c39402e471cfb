package br.com.ixtevik.euemprestei.core.extensions;

import android.widget.Toast;

import d.Unit;
import d.q.c.Function1;
import d.q.d.Intrinsics;
import d.q.d.Lambda;

/**
 * Default toast block for toast$default. It receives the Toast and changes nothing, so the toast
 * shows as built.
 */
final class EmptyToastBlock extends Lambda implements Function1<Toast, Unit> {
    public static final EmptyToastBlock INSTANCE = new EmptyToastBlock();

    EmptyToastBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object  toast) {
        consume((Toast)toast);
        return Unit.INSTANCE;
    }

    public final void consume(Toast toast) {
        Intrinsics.f(toast, "$receiver");
    }
}
