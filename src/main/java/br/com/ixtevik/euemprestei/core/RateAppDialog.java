/*
 * Decides whether to ask the user to rate the app and, if so, shows a three-button prompt whose
 * answer is stored in SharedPreferences. An instance starts with default texts from string
 * resources and a store link built from the package name; withAppName and withPackageName can
 * adjust it. showIfNeeded then reads three preference keys and shows the prompt only when it has
 * not been switched off and no postpone younger than one day is stored. Rating or declining
 * switches the prompt off for good. The neutral button postpones it by a day, and also switches it
 * off if the box is checked.
 */
package br.com.ixtevik.euemprestei.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.Calendar;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.ViewIds;
import br.com.ixtevik.euemprestei.core.extensions.ContextUtilsKt;
import br.com.ixtevik.euemprestei.core.extensions.ViewUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Built by from(context) on the calling screen, so the dialog never shows on an activity that is gone.
 */
public final class RateAppDialog {
    private final LayoutInflater inflater;
    private final Lazy preferences$delegate;
    /**
     * Store page opened by the positive button; withPackageName replaces it.
     */
    private Uri storeUri;
    private String positiveButtonText;
    private String negativeButtonText;
    private String neutralButtonText;
    private String appName;
    private final Context context;
    /**
     * Shared holder: getInstance(context) builds one RateAppDialog from the first context given
     * and returns that same object on every later call, whatever context is passed.
     */
    public static final Companion companion = new RateAppDialog.Companion((DefaultConstructorMarker)null);

    /**
     * True only when the postpone has expired and PREF_DONT_REMEMBER is false; both defaults make
     * a fresh install eligible.
     */
    private final boolean shouldShowDialog() {
        boolean shouldShow;
        if (this.isRatePromptDue() && !this.getPreferences().getBoolean("PREF_DONT_REMEMBER", false)) {
            shouldShow = true;
        } else {
            shouldShow = false;
        }

        return shouldShow;
    }

    /**
     * A stored 0 means no postpone is active. Otherwise the prompt is due once now minus one day
     * is past the saved time. Saved at T, at T+23h the test is T-1h > T and fails; at T+25h it is
     * T+1h > T and passes.
     */
    private final boolean isRatePromptDue() {
        long lastDontShowDate = this.getPreferences().getLong("PREF_LAST_DONT_RATE", 0L);
        if (lastDontShowDate == 0L) {
            return true;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(5, -1); // subtrai 1 dia da data
            return calendar.getTimeInMillis() > lastDontShowDate;
        }
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    /**
     * Opens storeUri with an ACTION_VIEW intent; when no installed app can handle it, the
     * rateApp_label_error_no_app text is shown through the toast helper instead of the exception
     * escaping.
     */
    private final void openPlayStore() {
        Intent playStoreIntent = new Intent("android.intent.action.VIEW", this.storeUri);

        try {
            ContextCompat.startActivity(this.context, playStoreIntent, null);
        } catch (ActivityNotFoundException e) {
            Context context = this.context;
            String message = context.getString(R.string.rateApp_label_error_no_app);
            ContextUtilsKt.toast$default(context, message, 0, null, 6, null);
        }

    }

    /**
     * Each save uses apply, which updates the in-memory preferences at once and writes to disk in
     * the background, so the next read in this process already sees the value.
     */
    private final void saveDontRemember(boolean dontShowDialogAgain) {
        SharedPreferences pref = this.getPreferences();
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("PREF_DONT_REMEMBER", dontShowDialogAgain);
        editor.apply();
    }

    private final void saveFirstTime(boolean firstTime) {
        SharedPreferences pref = this.getPreferences();
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("PREF_IS_FIRST_TIME", firstTime);
        editor.apply();
    }

    private final void saveLastDontRate(long lastDontShowDate) {
        SharedPreferences pref = this.getPreferences();
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("PREF_LAST_DONT_RATE", lastDontShowDate);
        editor.apply();
    }

    private final void showRateDialog(boolean isFirstTime) {
        final View view = this.inflater.inflate(R.layout.dialog_rate_app, null, false);
        AppCompatCheckBox cbDontShow = (AppCompatCheckBox)view.findViewById(ViewIds.cbDontShow);
        boolean shouldShow = true;
        // The "don't show again" option is only offered after the first prompt
        boolean showCheckBox = !isFirstTime;
        ViewUtilsKt.setVisible(cbDontShow, showCheckBox);
        AppCompatTextView tvTitle = (AppCompatTextView)view.findViewById(ViewIds.tvTitle);
        // The title is formatted with appName, which is app_name unless withAppName replaced it.
        tvTitle.setText(this.context.getString(R.string.rateApp_label_title, this.appName));
        // Not cancellable, so the dialog closes only through one of the three buttons, and each of
        // them records an answer.
        AlertDialog alert = (new AlertDialog.Builder(this.context)).setView(view).setCancelable(false).setPositiveButton(this.positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInt, int i) {
                // Positive: open the store, clear the postpone time and set the stop flag, so
                // later showIfNeeded calls never prompt again.
                RateAppDialog.this.openPlayStore();
                RateAppDialog.this.saveLastDontRate(0L);
                RateAppDialog.this.saveDontRemember(true);
                RateAppDialog.this.saveFirstTime(false);
                dialogInt.dismiss();
            }
        }).setNegativeButton(this.negativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInt, int i) {
                // Negative: stores the same state as the positive button without opening the
                // store.
                RateAppDialog.this.saveFirstTime(false);
                RateAppDialog.this.saveDontRemember(true);
                RateAppDialog.this.saveLastDontRate(0L);
                dialogInt.dismiss();
            }
        }).setNeutralButton(this.neutralButtonText, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInt, int i) {
                // Neutral: a postpone. The stop flag follows the checkbox, and the current time
                // starts the one-day wait that isRatePromptDue checks. On the first prompt the box
                // is hidden, so the value read is whatever state the layout gives it.
                RateAppDialog.this.saveFirstTime(false);
                RateAppDialog dialog = RateAppDialog.this;
                // The inflated view is captured so the checkbox can be found again when the button
                // is tapped.
                View dialogView = view;
                AppCompatCheckBox checkBox = (AppCompatCheckBox)dialogView.findViewById(ViewIds.cbDontShow);
                dialog.saveDontRemember(checkBox.isChecked());
                RateAppDialog.this.saveLastDontRate(System.currentTimeMillis());
                dialogInt.dismiss();
            }
        }).create();
        if (alert.isShowing()) {
            shouldShow = false;
        }

        if (shouldShow) {
            alert.show();
        }

    }

    /**
     * The dialog is built on the context given to from.
     */
    public final void showIfNeeded() {
        if (this.shouldShowDialog()) {
            // The first-time flag defaults to true, so the very first prompt hides the checkbox;
            // every button sets the flag to false.
            boolean isFirstTime = this.getPreferences().getBoolean("PREF_IS_FIRST_TIME", true);
            this.showRateDialog(isFirstTime);
        }

    }

    /**
     * Builder-style setter.
     */
    public final RateAppDialog withAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * Replaces storeUri with the store details page for the given package, with the name appended
     * unchanged as the id parameter; returns this for chaining.
     */
    public final RateAppDialog withPackageName(String packageName) {
        this.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        return this;
    }

    /**
     * Instances come through from(context), or through Companion via RateAppDialogCreator.
     */
    private RateAppDialog(Context context) {
        this.context = context;
        this.preferences$delegate = LazyKt.lazy(new Function0<SharedPreferences>() {
            @Override
            public final SharedPreferences invoke() {
                // Preferences file named by the app_name string, private to the app. It is
                // opened on the first read.
                return RateAppDialog.this.context.getSharedPreferences(RateAppDialog.this.context.getString(R.string.app_name), Context.MODE_PRIVATE);
            }
        });
        this.inflater = LayoutInflater.from(this.context);
        // Every text defaults to a string resource and the link to this app's own package, so
        // from(context).showIfNeeded() works without any setter.
        String text = context.getString(R.string.app_name);
        this.appName = text;
        text = this.context.getString(R.string.rateApp_btn_positive);
        this.positiveButtonText = text;
        text = this.context.getString(R.string.rateApp_btn_negative);
        this.negativeButtonText = text;
        text = this.context.getString(R.string.rateApp_btn_neutral);
        this.neutralButtonText = text;
        String packageName = this.context.getPackageName();
        this.storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
    }

    /**
     * Entry used by RateAppDialogCreator; the marker is ignored.
     */
    public RateAppDialog(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    /**
     * Creates a new, uncached instance on each call, unlike companion.getInstance.
     */
    public static RateAppDialog from(Context context) {
        return new RateAppDialog(context);
    }

    public static final class Companion extends SingletonHolder<RateAppDialog, Context> {
        private Companion() {
            super(RateAppDialogCreator.INSTANCE);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
