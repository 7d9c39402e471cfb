/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so LoansViewModel can hand its success and error
 * handlers to subscribe.
 */
package br.com.ixtevik.euemprestei.loans;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final Function1 callback;

    @Override
    public final void accept(Object value) {
        // The callback must return non-null or the check throws NullPointerException; both
        // handlers in LoansViewModel return Unit.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(value), "invoke(...)");
    }

    FunctionConsumer(Function1 function) {
        this.callback = function;
    }
}
