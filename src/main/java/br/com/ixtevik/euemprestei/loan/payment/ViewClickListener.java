/*
 * Wraps a Kotlin one-argument function as an Android click listener, so each click runs that
 * function.
 */
package br.com.ixtevik.euemprestei.loan.payment;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {

    private final Function1 clickAction;

    @Override
    public final void onClick(View view) {
        // The clicked view is the only argument; any result is discarded.
        this.clickAction.invoke(view);
    }

    public ViewClickListener(Function1 clickAction) {
        super();
        this.clickAction = clickAction;
    }
}
