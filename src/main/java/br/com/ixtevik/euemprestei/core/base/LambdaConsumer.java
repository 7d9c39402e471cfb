/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so that success and error lambdas
 * can be passed to subscribe; the result of invoke is dropped.
 */
package br.com.ixtevik.euemprestei.core.base;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class LambdaConsumer implements Consumer {
    private final Function1 callback;

    LambdaConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object t) {
        callback.invoke(t);
    }
}
