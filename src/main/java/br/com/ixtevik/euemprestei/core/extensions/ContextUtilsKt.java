/*
 * Java-callable Context helpers: hiding the keyboard, showing a Snackbar or Toast, and reading an
 * asset file into a string. The receiver comes first in each signature. toast$default fills in
 * defaults chosen by a bit mask and then calls toast.
 */
package br.com.ixtevik.euemprestei.core.extensions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextUtilsKt {
    public static final void hideKeyboard(Context $this$hideKeyboard, View view) {
        InputMethodManager manager = (InputMethodManager) $this$hideKeyboard.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token that names which window's keyboard to close; 0
        // means no hide flags.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * length is a Snackbar length; 0 is Snackbar.LENGTH_LONG.
     */
    public static final void showSnackBar(Context $this$showSnackBar, View view, String message, int length) {
        Snackbar.make(view, message, length).show();
    }

    /**
     * The block runs on the new Toast before it is shown.
     */
    public static final void toast(Context $this$toast, String message, int length, Function1<? super Toast, Unit> block) {
        Toast toast = Toast.makeText($this$toast, message, length);
        block.invoke(toast);
        toast.show();
    }

    // Bit 2 sets length to 0 and bit 4 swaps in EmptyToastBlock, as in FragmentExtensionsKt.
    public static void toast$default(Context context, String message, int length, Function1 block, int mask, Object marker) {
        // Example: mask 6 sets both bits and gives a short toast with the empty block, while mask
        // 4 keeps the caller's length and replaces only the block.
        if ((mask & 2) != 0) {
            length = Toast.LENGTH_SHORT;
        }
        if ((mask & 4) != 0) {
            block = EmptyToastBlock.INSTANCE;
        }
        ContextUtilsKt.toast(context, message, length, block);
    }

    /**
     * Reads an asset file as UTF-8 text; a missing file throws.
     */
    public static final String loadJson(Context $this$loadJson, String fileName) {
        try (InputStream input = $this$loadJson.getAssets().open(fileName)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the stream in 8192-byte chunks until read returns -1 at end of stream, so a
            // file of any size is read whole.
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
            return output.toString("UTF-8");
        } catch (IOException e) {
            // Wrapping keeps the method free of a checked throws clause while still passing the
            // failure, including a missing asset, on to the caller.
            throw new UncheckedIOException(e);
        }
    }
}
