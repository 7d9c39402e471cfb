/*
 * Base for bottom-sheet dialogs in the app. It injects dependencies on attach, builds a
 * BottomSheetDialog with the app's bottom-sheet theme, and empties its view map when the view is
 * destroyed.
 */
package br.com.ixtevik.euemprestei.core.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import br.com.ixtevik.euemprestei.R;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private HashMap viewCache;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that injected members are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(this.requireContext(), this.getTheme());
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme_BottomSheetDialogTheme;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView, and a map that was never created is skipped.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

}
