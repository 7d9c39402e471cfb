/*
 * Function object that builds a RateAppDialog for a given Context; RateAppDialog.Companion hands
 * it to SingletonHolder, which stops calling it after the first success.
 */
package br.com.ixtevik.euemprestei.core;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RateAppDialogCreator extends Lambda<RateAppDialog> implements Function1<Context, RateAppDialog> {
    public static final RateAppDialogCreator INSTANCE = new RateAppDialogCreator();

    @Override
    public final RateAppDialog invoke(Context context) {
        return new RateAppDialog(context, null);
    }

    RateAppDialogCreator() {
        // Arity 1: the Context.
        super(1);
    }
}
