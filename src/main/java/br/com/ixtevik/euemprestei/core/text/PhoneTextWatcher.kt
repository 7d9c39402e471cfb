/*
 * Masks a phone number in an EditText as it is typed, switching to a longer mask once there are
 * more than 12 digits. onTextChanged reduces the text to digits, rebuilds it by walking the mask
 * and writes it back. skipNextChange makes the change caused by that write be skipped, storing its
 * digits in lastMasked so the next edit can tell growth from deletion.
 */
package br.com.ixtevik.euemprestei.core.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PhoneTextWatcher(field: EditText) : TextWatcher {

  companion object {
    /**
     * Keeps only digits, e.g. "+55 (11)" gives "5511".
     */
    fun stripNonDigits(maskared: String) = maskared.replace(Regex("[^0-9]*"), "")
  }

  private var skipNextChange = false
  private val editText: EditText = field
  private var lastMasked = ""

  private fun pickMask(text: String): String {
    // The short mask holds 12 digit slots and the long one 13.
    return if (text.length > 12) "+## ## #.####.####" else "+## ## ####.####"
  }

  override fun afterTextChanged(s: Editable) {

  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    var i = 0
    var finalString = ""
    val strippedText = stripNonDigits(s.toString())
    val myMask = pickMask(strippedText)
    if (skipNextChange) {
      lastMasked = strippedText
      skipNextChange = false
      return
    }
    // Example growing from 2 to 3 digits "551": '+', '5', '5', ' ', '1', then the next '#' finds
    // no digit and stops, giving "+55 1".
    for (m in myMask.toCharArray()) {
      // On deletion, or an edit that keeps the digit count, separators stop once all digits are
      // placed, so none trails the text.
      if ((m != '#' && strippedText.length > lastMasked.length) || (m != '#' && strippedText.length <= lastMasked.length && strippedText.length != i)) {
        finalString += m
        continue
      }
      try {
        finalString += strippedText[i]
      } catch (e: Exception) {
        // Running out of digits ends the walk; digits beyond the mask's # slots are dropped.
        break
      }
      i++
    }
    // Set before setText because setText triggers onTextChanged again on this same watcher.
    skipNextChange = true
    editText.setText(finalString)
    // Moves the cursor to the end of the rebuilt text.
    try {
      editText.setSelection(editText.text.length)
    } catch (e: IndexOutOfBoundsException) {
      editText.setSelection(editText.text.length - 1)
    }
  }
}
