/*
 * Zero-argument function object that builds a SimpleDateFormat with pattern dd/MM/yyy in the
 * default locale; each call makes a new formatter, and DatePickerFragment keeps one per fragment
 * through lazy.
 */
package br.com.ixtevik.euemprestei.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DateFormatInitializer extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final DateFormatInitializer INSTANCE = new DateFormatInitializer();

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("dd/MM/yyy", Locale.getDefault());
    }

    DateFormatInitializer() {
        super(0);
    }
}
