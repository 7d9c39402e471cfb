/*
 * Shows a searchable list of currencies in an alert dialog and hands the chosen one to the host
 * context. The presenter is injected in onAttach and attached in onResume. Its onStart asks this
 * view for the raw JSON through readCurrencyJson, then calls back showCurrencies to build the
 * adapter; onDestroyView detaches it again. The search field filters the adapter after a 300 ms
 * pause. The Apply button looks up the remembered position in the presenter's list before
 * notifying the listener.
 */
package br.com.ixtevik.euemprestei.di.currency;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.core.extensions.ContextUtilsKt;
import br.com.ixtevik.euemprestei.core.extensions.FragmentExtensionsKt;
import br.com.ixtevik.euemprestei.currency.adapter.CurrencyAdapter;
import br.com.ixtevik.euemprestei.document.CurrencyDocument;

import dagger.android.support.AndroidSupportInjection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * A dialog to list all the supported currencies and allow the user to select one of them
 */
public final class CurrencyDialogFragment extends DialogFragment implements CurrencyView {

    /**
     * Assigned by the members injector while AndroidSupportInjection.inject runs in onAttach; it
     * is public so that the injector can write it directly.
     */
    @Inject
    public CurrencyPresenter presenter;
    private CurrencyAdapter currencyAdapter;
    private AlertDialog alertDialog;
    private View viewDialog;
    /**
     * Set in onAttach from the host context, and null when the host does not implement the
     * interface. In that case a confirmed choice still closes the dialog, but no one is told about
     * it.
     */
    private OnCurrencySelectedListener listener;
    private HashMap cache;
    /**
     * Asset name passed to ContextUtilsKt.loadJson; the presenter parses what comes back as a list
     * of currencies.
     */
    private static final String SOURCE_FILE = "moedas.json";

    /**
     * Adapter position of the last tapped row. The value -1 means nothing has been picked, and
     * confirmSelection turns it into the choose-a-currency toast.
     */
    private int selectedIndex = -1;

    public interface OnCurrencySelectedListener {
        void onCurrencySelected(CurrencyDocument currency);
    }

    public CurrencyDialogFragment() {
    }

    @Override
    public String readCurrencyJson() {
        Context context = requireContext();
        return ContextUtilsKt.loadJson(context, SOURCE_FILE);
    }

    @Override
    public void showCurrencies() {
        // Reached from the presenter's onStart after it has parsed and stored the list, so this
        // list is already sorted by name.
        List<CurrencyDocument> currencies = presenter.getCurrencies();
        //Create the adapter and remember the position the user picks
        currencyAdapter = new CurrencyAdapter(currencies, i -> {
            selectedIndex = i;
            return Unit.INSTANCE;
        });
        //Bind the adapter to the RecyclerView
        RecyclerView rvCurrency = viewDialog.findViewById(R.id.rvCurrency);
        rvCurrency.setAdapter(currencyAdapter);
    }

    @Override
    public void refresh() {
        // Only hides the soft keyboard; it is called after a search is submitted from the
        // keyboard.
        FragmentExtensionsKt.hideKeyboard(this);
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so presenter is set before any lifecycle code can
        // use it.
        AndroidSupportInjection.inject(CurrencyDialogFragment.this);
        super.onAttach(context);
        listener = context instanceof OnCurrencySelectedListener ? (OnCurrencySelectedListener) context : null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        viewDialog = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_currency, null);
        // Both buttons get null listeners here. The real handlers are set in onResume, because a
        // listener passed to the builder would close the dialog even when no currency is selected.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialogTheme)
                .setTitle(null)
                .setView(viewDialog)
                .setPositiveButton(R.string.currencyDialog_btn_positive_apply, null)
                .setNegativeButton(R.string.alertDialog_btn_cancel, null);
        // Only the layout manager and fixed size are set here; the adapter is attached later in
        // showCurrencies.
        RecyclerView rvCurrency = viewDialog.findViewById(R.id.rvCurrency);
        rvCurrency.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvCurrency.setHasFixedSize(true);

        AppCompatEditText editSearch = viewDialog.findViewById(R.id.editSearch);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Fires on the IME Done action or on a hardware Enter key-down. event can be null for
            // IME actions, hence the null check before reading it.
            if (actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Cancels any filter still pending from typing, so only this search runs, 300 ms
                // later, followed by hiding the keyboard. Returning true consumes the action.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    currencyAdapter.getFilter().filter(v.getText().toString());
                    refresh();
                }, 300);
                return true;
            }
            return false;
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable editable) {
                // Debounce: each edit cancels the pending filter and posts a new one. Typing "eur"
                // quickly therefore runs a single filter, 300 ms after the last key.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    currencyAdapter.getFilter().filter(editable);
                }, 300);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // unused
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // unused
            }
        });


        alertDialog = builder.create();
        return alertDialog;
    }

    /**
     * Created at construction time, so it exists before onCreateDialog installs the listeners that
     * post to it. With no looper argument, it binds to the looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler();

    @Override
    public void onDestroyView() {
        // Detaching first stops the presenter from calling back into a view whose dialog content
        // is being torn down.
        presenter.detachView();
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the JSON is parsed again and the adapter rebuilt each time the
        // dialog returns to the foreground. By this point the dialog has been shown, so getButton
        // below returns the real buttons.
        presenter.attachView(this);
        presenter.onStart();

        // Replacing the button click handlers keeps the dialog open when no currency has been
        // chosen.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener((v) -> confirmSelection());
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener((v) -> alertDialog.dismiss());
    }

    /**
     * Does nothing while cache is null.
     */
    public void clearCache() {
        HashMap hashMap = cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public void confirmSelection() {
        List<CurrencyDocument> currencies = presenter.getCurrencies();
        // getOrNull yields null for -1 or for any index past the end, for example selectedIndex 5
        // with 3 currencies, and that null leads to the toast.
        CurrencyDocument currency = CollectionsKt.getOrNull(currencies, selectedIndex);

        if (currency == null) {
            String string = getString(R.string.currencyDialog_message_choose_a_currency);
            FragmentExtensionsKt.toast$default(this, string, 0, null, 6, null);
        } else {
            OnCurrencySelectedListener listener = this.listener;
            if (listener != null) {
                listener.onCurrencySelected(currency);
            }
            // Dismisses only after a valid choice, whether or not a listener was notified.
            dismiss();
        }
    }

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
