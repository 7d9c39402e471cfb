package br.com.ixtevik.euemprestei.core;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Factory given to SingletonHolder. It calls the public two-argument constructor because the
 * one-argument constructor is private.
 */
final class RateAppDialogCreator extends FunctionReferenceImpl implements Function1<Context, RateAppDialog> {
    public static final RateAppDialogCreator INSTANCE = new RateAppDialogCreator();

    @Override
    public final RateAppDialog invoke(Context context) {
        return new RateAppDialog(context, null);
    }

    RateAppDialogCreator() {
        // Describes the referenced target: arity 1, RateAppDialog's Context constructor.
        super(1, RateAppDialog.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }
}
