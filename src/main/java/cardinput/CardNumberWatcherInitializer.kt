/*
 * Factory that builds the card number field's text watcher for the card input view.
 */
package cardinput

import ru.cloudpayments.sdk.card.CardType
import textwatcher.CardInputTextWatcher
import today.pump.presentation.view.CardDetailsInputView
import today.pump.presentation.view.CardDetailsInputView.Companion.notifyInput

/**
 * Makes the card number watcher: digits only, at most 19, in groups of four ("4111 1111 1111
 * 1111"); it shows the card type found from them and reports the input.
 */
class CardNumberWatcherInitializer(private val view: CardDetailsInputView) : () -> CardInputTextWatcher {
    /**
     * Example: "4111-1111 1111 1111 1111" keeps 19 of its 20 digits and reads "4111 1111 1111 1111
     * 111". An empty result clears the card type; otherwise the spaced text goes to
     * CardType.getType.
     */
    override fun invoke() = CardInputTextWatcher(
        format = { text -> text.filter(Char::isDigit).take(MAX_DIGITS).chunked(4).joinToString(" ") },
        onFormatted = { number ->
            view.setCardType(if (number.isEmpty()) null else CardType.getType(number))
            view.notifyInput()
        }
    )

    private companion object {
        const val MAX_DIGITS = 19
    }
}
