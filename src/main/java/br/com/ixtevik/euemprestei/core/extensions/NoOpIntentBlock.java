package br.com.ixtevik.euemprestei.core.extensions;

import android.content.Intent;

import d.Unit;
import d.q.c.Function1;
import d.q.d.Intrinsics;
import d.q.d.Lambda;

/**
 * Same no-op behaviour as EmptyIntentBlock: the intent is left unchanged, and invoke always
 * returns Unit.INSTANCE.
 */
public final class NoOpIntentBlock extends Lambda implements Function1<Intent, Unit> {
    public static final NoOpIntentBlock INSTANCE = new NoOpIntentBlock();

    public NoOpIntentBlock() {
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
