package br.com.ixtevik.euemprestei.loan.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Lets a Kotlin function be passed where RxJava expects a Consumer.
final class ConsumerAdapter<T> implements Consumer<T> {
    ConsumerAdapter(Function1 function) {
        this.function = function;
    }

    private final Function1 function;

    @Override
    public final void accept(T p0) {
        Object result = this.function.invoke(p0);
        // Functions returning Unit yield Unit.INSTANCE, so this throws only if the function
        // returns null.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
