package br.com.ixtevik.euemprestei.core.extensions;

import android.content.Intent;

import d.Unit;
import d.q.c.Function1;
import d.q.d.Intrinsics;
import d.q.d.Lambda;

/**
 * Shared do-nothing intent block. Reusing INSTANCE avoids creating a new block for each call that
 * needs no intent setup.
 */
public final class EmptyIntentBlock extends Lambda implements Function1<Intent, Unit> {
    public static final EmptyIntentBlock INSTANCE = new EmptyIntentBlock();

    public EmptyIntentBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object  intent) {
        consume((Intent)intent);
        return Unit.INSTANCE;
    }

    public final void consume(Intent intent) {
        Intrinsics.f(intent, "$receiver");
    }
}
