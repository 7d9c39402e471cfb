/*
 * Same no-op Intent function as EmptyIntentBlock, plus a constructor that null-checks an intent
 * when the instance is built.
 */
package br.com.ixtevik.euemprestei.core.extensions;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntentBlock extends Lambda<Unit> implements Function1<Intent, Unit> {
    public static final NoOpIntentBlock INSTANCE = new NoOpIntentBlock();

    public NoOpIntentBlock() {
        super(1);
    }

    /**
     * Runs the null check on the given intent at once, so a null argument throws during
     * construction; the intent is not stored.
     */
    public NoOpIntentBlock(Intent intent) {
        this();
        consume(intent);
    }

    @Override
    public Unit invoke(Intent intent) {
        consume(intent);
        return Unit.INSTANCE;
    }

    public final void consume(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "$receiver");
    }
}
