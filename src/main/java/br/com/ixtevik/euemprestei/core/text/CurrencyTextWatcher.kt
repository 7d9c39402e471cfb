/*
 * Reformats an EditText as currency while the user types, treating the typed digits as cents.
 * afterTextChanged strips the symbol and separators, divides by 100, formats with the given
 * NumberFormat and writes the result back. The watcher removes itself during that write so its own
 * setText does not re-enter. lastText skips work when the text already matches the last output.
 */
package br.com.ixtevik.euemprestei.core.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.NumberFormat
import java.util.Currency

class CurrencyTextWatcher(
  field: EditText,
  private val formatter: NumberFormat,
  private val withDecimals: Boolean
) :
  TextWatcher {

  private val editText = field
  private var lastText = ""

  override fun afterTextChanged(editable: Editable?) {
    val text: String = editable.toString()
    if (lastText == text) {
      return
    }
    editText.removeTextChangedListener(this)

    // Example with symbol "$": text "$1.234" becomes "1234", parsed is 12.34, so each new digit
    // shifts the value one cent place; unparseable text becomes 0.0.
    val intText = stripSymbol(text, String.format("[%s,.]", formatter.currency.symbol))
      .toDoubleOrNull()
    val parsed = if (intText != null) intText / 100.0 else 0.0
    val formattedText = format(parsed)
    // With withDecimals the symbol is stripped from the shown text, leaving only the formatted
    // number.
    lastText = if (withDecimals) {
      stripSymbol(formattedText, String.format("[%s]", formatter.currency.symbol))
    } else {
      formattedText
    }
    editText.setText(lastText)
    try {
      editText.setSelection(editText.text.length)
    } catch (e: IndexOutOfBoundsException) {
      editText.setSelection(editText.text.length - 1)
    }
    editText.addTextChangedListener(this)
  }

  override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
  }

  override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
  }

  private fun stripSymbol(text: String, pattern: String): String {
    val regex = Regex(pattern)
    return regex.replace(text, "").trim()
  }

  private fun format(value: Double) = formatter.format(value)

  /**
   * Returns the bare digit string, e.g. "$1,234.50" with the dollar currency gives "123450".
   */
  fun formatCurrency(value: String, currency: Currency) =
    stripSymbol(value, String.format("[%s,.]", currency.symbol))
}
