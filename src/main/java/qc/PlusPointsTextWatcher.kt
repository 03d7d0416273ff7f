/*
 * Acts only after each edit: the view's visibility follows whether the text holds any characters,
 * with null counting as empty. The before-change and on-change callbacks do nothing.
 */
package qc

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import viewutils.setVisible

/** Shows the plus points view once its text is set, and hides it when the text is empty. */
class PlusPointsTextWatcher(private val view: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        view.setVisible(!s.isNullOrEmpty())
    }
}
