package cardinput

import textwatcher.CardInputTextWatcher
import today.pump.presentation.view.CardDetailsInputView
import today.pump.presentation.view.CardDetailsInputView.Companion.notifyInput

/**
 * Keeps the expiry date as MM/YY: digits only, at most four, with the slash after the month once
 * the year is begun ("1226" gives "12/26"); it reports the input.
 */
class ExpireTextWatcher(view: CardDetailsInputView) : CardInputTextWatcher(
    format = { text ->
        val digits = text.filter(Char::isDigit).take(4)
        if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
    },
    onFormatted = { view.notifyInput() }
)
