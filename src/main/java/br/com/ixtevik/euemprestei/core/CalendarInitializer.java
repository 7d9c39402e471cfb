/*
 * Zero-argument function object returning Calendar.getInstance(), a new calendar at the current
 * moment; DatePickerFragment hands it to lazy.
 */
package br.com.ixtevik.euemprestei.core;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CalendarInitializer extends Lambda<Calendar> implements Function0<Calendar> {
    public static final CalendarInitializer INSTANCE = new CalendarInitializer();

    @Override
    public final Calendar invoke() {
        return Calendar.getInstance();
    }

    CalendarInitializer() {
        super(0);
    }
}
