// Stand-in for the payment backend's card list, which cannot be had here: the user's bound cards,
// kept in memory. Subscribers hear the first card (null when there is none) at once and after
// each change.
package cards

import user.PaymentData

class CardRepository {
    private val cards = mutableListOf<PaymentData>()

    private val listeners = mutableListOf<(PaymentData?) -> Unit>()

    fun cards(): List<PaymentData> = cards.toList()

    fun subscribe(listener: (PaymentData?) -> Unit) {
        listeners += listener
        listener(cards.firstOrNull())
    }

    fun add(card: PaymentData) {
        cards += card
        listeners.toList().forEach { it(cards.first()) }
    }
}
