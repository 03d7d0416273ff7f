/*
 * Factory for the CVV field's text watcher. For example, "12a34" becomes "123", and every result
 * is reported to the card input view.
 */
package cardinput

import textwatcher.CardInputTextWatcher
import today.pump.presentation.view.CardDetailsInputView
import today.pump.presentation.view.CardDetailsInputView.Companion.notifyInput

/** Makes the CVV watcher: digits only, at most three; it reports the input. */
class CvvWatcherInitializer(private val view: CardDetailsInputView) : () -> CardInputTextWatcher {
    override fun invoke() = CardInputTextWatcher(
        format = { text -> text.filter(Char::isDigit).take(3) },
        onFormatted = { view.notifyInput() }
    )
}
