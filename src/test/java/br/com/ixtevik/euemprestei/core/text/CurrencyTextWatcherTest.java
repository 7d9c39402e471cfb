/*
 * Drives CurrencyTextWatcher on a real EditText with a US currency format; each setText fires the
 * watcher, which rewrites the field.
 */
package br.com.ixtevik.euemprestei.core.text;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import java.text.NumberFormat;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurrencyTextWatcherTest {

    private EditText field(boolean withDecimals) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(
                new CurrencyTextWatcher(field, NumberFormat.getCurrencyInstance(Locale.US), withDecimals));
        return field;
    }

    @Test
    public void typedDigitsReadAsCents() {
        EditText field = field(false);
        // Digits are read as cents: 12345 becomes 123.45, shown with symbol and grouping as
        // $123.45.
        field.setText("12345");
        assertEquals("$123.45", field.getText().toString());
    }

    @Test
    public void withDecimalsTheSymbolIsLeftOut() {
        EditText field = field(true);
        // Non-digits are dropped first: $1,234.5 leaves 12345, read again as cents, 123.45, and
        // written without the symbol.
        field.setText("$1,234.5");
        assertEquals("123.45", field.getText().toString());
    }
}
