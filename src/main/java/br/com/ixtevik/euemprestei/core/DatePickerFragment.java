/*
 * Dialog fragment that shows a system date picker and reports the picked day to its host. The host
 * opts in by implementing DateSelectedListener, which onAttach stores. onCreateDialog opens the
 * picker at the year, month and day captured when the fragment was constructed. onDateSet writes
 * the picked values into a lazily created Calendar, then hands both its Date and its dd/MM/yyy
 * text to the listener.
 */
package br.com.ixtevik.euemprestei.core;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private final Lazy dateFormat$delegate = LazyKt.lazy(DateFormatInitializer.INSTANCE);
    private final Lazy calendar$delegate = LazyKt.lazy(CalendarInitializer.INSTANCE);
    /**
     * These initialisers call getCalendar, so the two lazy delegates above must stay declared
     * first; declared later, the delegate would still be null here and construction would fail.
     */
    private int year = this.getCalendar().get(Calendar.YEAR);
    private int month = this.getCalendar().get(Calendar.MONTH);
    private int day = this.getCalendar().get(Calendar.DAY_OF_MONTH);
    private DatePickerFragment.DateSelectedListener listener;
    private HashMap viewCache;

    private final SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat) this.dateFormat$delegate.getValue();
    }

    private final Calendar getCalendar() {
        return (Calendar) this.calendar$delegate.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves listener null, so later picks only
        // update the calendar and nobody is told.
        boolean isListener = context instanceof DatePickerFragment.DateSelectedListener;
        DatePickerFragment.DateSelectedListener attachedListener;
        if (isListener) {
            attachedListener = (DatePickerFragment.DateSelectedListener)context;
        } else {
            attachedListener = null;
        }

        this.listener = attachedListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar.MONTH and the dialog both count months from 0, so the stored month passes
        // through unchanged.
        return new DatePickerDialog(this.requireContext(), this, this.year, this.month, this.day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar.set defers recomputation until getTime, so setting year, month and day one at a
        // time cannot roll over through an intermediate invalid date; the time of day kept is the
        // one from when the calendar was created.
        this.getCalendar().set(Calendar.YEAR, year);
        this.getCalendar().set(Calendar.MONTH, month);
        this.getCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
        DatePickerFragment.DateSelectedListener listener = this.listener;
        if (listener != null) {
            Calendar calendar = this.getCalendar();
            Date selectedDate = calendar.getTime();
            SimpleDateFormat dateFormat = this.getDateFormat();
            Calendar formatCalendar = this.getCalendar();
            // Formatting the same calendar keeps the text and the Date in step.
            String formattedDate = dateFormat.format(formatCalendar.getTime());
            listener.onDateSelected(selectedDate, formattedDate);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public interface DateSelectedListener {
        void onDateSelected(Date selectedDate, String formattedDate);
    }
}
