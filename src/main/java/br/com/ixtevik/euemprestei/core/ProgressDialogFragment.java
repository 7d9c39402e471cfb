/*
 * Non-cancellable modal dialog fragment showing the dialog_progress layout inside an AlertDialog
 * themed with AppTheme_AlertDialogTheme; it stays up until code dismisses the fragment.
 */
package br.com.ixtevik.euemprestei.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import br.com.ixtevik.euemprestei.R;

import java.util.HashMap;

public final class ProgressDialogFragment extends DialogFragment  {
    private HashMap viewCache;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this.requireContext());
        // No parent is passed, so layout_ attributes on the layout's root are ignored.
        View view = inflater.inflate(R.layout.dialog_progress, null);
        // setCancelable(false) on the builder blocks dismissal of the dialog by back press or
        // outside touch.
        AlertDialog dialog = (new AlertDialog.Builder(this.requireContext(), R.style.AppTheme_AlertDialogTheme)).setView(view).setCancelable(false).create();
        // The fragment applies its own flag to the dialog when it starts, so it is cleared too.
        this.setCancelable(false);
        return dialog;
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

}
