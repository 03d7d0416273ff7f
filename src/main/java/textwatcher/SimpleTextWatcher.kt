/*
 * Lets a subclass or a single lambda handle only the afterTextChanged callback of TextWatcher.
 */
package textwatcher

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose callbacks do nothing unless overridden; [onAfterTextChanged], when given, is
 * called with the text after each change.
 */
open class SimpleTextWatcher(
    private val onAfterTextChanged: ((Editable?) -> Unit)? = null
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Subclasses such as CardInputTextWatcher override this, which replaces the lambda call; with
     * no lambda it does nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        onAfterTextChanged?.invoke(s)
    }
}
