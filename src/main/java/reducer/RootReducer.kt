/*
 * Maps each action to a new CheckoutState through copy, leaving the old state untouched. Actions
 * it does not know return the same instance, and a payment result sets PAID or FAILED whatever the
 * payment was before.
 */
package reducer

import action.CardsAction
import action.OrderAction
import action.PayAction
import action.PaymentResultAction
import action.UserAction
import store.Action
import store.CheckoutState
import store.CheckoutState.Payment

class RootReducer {
    fun reduce(state: CheckoutState, action: Action): CheckoutState = when (action) {
        is OrderAction -> state.copy(orderDetails = action.orderDetails)
        is UserAction -> state.copy(user = action.user)
        is CardsAction -> state.copy(cards = action.cards)
        // A payment runs only with a card and while none is running.
        is PayAction ->
            if (state.cards.isNotEmpty() && state.payment != Payment.PROGRESS) state.copy(payment = Payment.PROGRESS) else state
        is PaymentResultAction -> state.copy(payment = if (action.paid) Payment.PAID else Payment.FAILED)
        else -> state
    }
}
