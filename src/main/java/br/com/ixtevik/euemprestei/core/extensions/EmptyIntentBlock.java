/*
 * A stateless one-argument function over Intent that does nothing except reject a null intent;
 * callers share it through the single INSTANCE.
 */
package br.com.ixtevik.euemprestei.core.extensions;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyIntentBlock extends Lambda<Unit> implements Function1<Intent, Unit> {
    public static final EmptyIntentBlock INSTANCE = new EmptyIntentBlock();

    public EmptyIntentBlock() {
        // Arity 1 matches the single Intent parameter of Function1.
        super(1);
    }

    @Override
    public Unit invoke(Intent intent) {
        consume(intent);
        return Unit.INSTANCE;
    }

    public final void consume(Intent intent) {
        // Throws on a null intent; otherwise the intent is left untouched.
        Intrinsics.checkNotNullParameter(intent, "$receiver");
    }
}
