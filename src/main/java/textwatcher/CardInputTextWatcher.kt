/*
 * Keeps a card field's text in a format the caller gives, as the user types.
 */
package textwatcher

import android.text.Editable

/**
 * Rewrites a card field's text into its [format] after each edit, then hands the formatted text
 * to [onFormatted]. Its own rewrite does not trigger it again.
 */
open class CardInputTextWatcher(
    private val format: (String) -> String,
    private val onFormatted: (String) -> Unit
) : SimpleTextWatcher() {
    /**
     * Set while replace runs, because replace fires afterTextChanged again on this same watcher,
     * and the nested call must return at once.
     */
    private var formatting = false

    override fun afterTextChanged(s: Editable?) {
        if (s == null || formatting) return
        val formatted = format(s.toString())
        // Unchanged text skips the replace and its nested callback.
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
        onFormatted(formatted)
    }
}
