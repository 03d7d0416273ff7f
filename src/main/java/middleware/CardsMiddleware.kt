/*
 * Only StartAction triggers a load. Whenever the repository calls back, a CardsAction is
 * dispatched, and the reducer stores those cards, which PayAction requires to be non-empty.
 */
package middleware

import action.CardsAction
import action.StartAction
import cards.CardRepository
import store.Action
import store.Middleware
import store.Store

/** Loads the user's cards when the checkout starts, and hands them to the store once loaded. */
class CardsMiddleware(private val cardRepository: CardRepository) : Middleware {
    override fun handle(store: Store, action: Action) {
        if (action == StartAction) cardRepository.load { store.dispatch(CardsAction(it)) }
    }
}
