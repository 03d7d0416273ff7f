/*
 * Keeps the user's cards in memory and pushes the first one to subscribers. Both subscribe and
 * load fetch through PumpApi in a main-thread scope, so results are applied on the main thread.
 */
package cards

import api.PumpApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import user.PaymentData

/**
 * The signed-in user's bound cards, loaded from the app's backend ([PumpApi.cards]) off the main
 * thread. Subscribers hear the first card (null when there is none) at once and after each load.
 */
class CardRepository(private val api: PumpApi) {
    private val scope = MainScope()

    private var cards = emptyList<PaymentData>()

    private val listeners = mutableListOf<(PaymentData?) -> Unit>()

    /** [listener] hears the first card now and after each load; subscribing loads the cards. */
    fun subscribe(listener: (PaymentData?) -> Unit) {
        listeners += listener
        listener(cards.firstOrNull())
        load()
    }

    /**
     * Loads the cards; back on the main thread keeps them, tells the subscribers and hands them to
     * [onLoaded]. A failed load keeps the cards there were and tells no one.
     */
    fun load(onLoaded: (List<PaymentData>) -> Unit = {}) {
        scope.launch {
            // Any failure ends this load silently.
            val response = runCatching { api.cards() }.getOrElse { return@launch }
            // Only the last four characters of the number are kept; for example, "4111 1111 1111
            // 1234" gives "1234".
            cards = response.cards.map { PaymentData(it.cardId, it.type, it.number.takeLast(4)) }
            // Iterating over a copy lets a listener subscribe during the notification without a
            // ConcurrentModificationException.
            listeners.toList().forEach { it(cards.firstOrNull()) }
            onLoaded(cards)
        }
    }
}
