/*
 * Actions dispatched to the checkout store: the user's back and pay taps, and the loaded order,
 * user and cards, and the payment service's answer.
 */
package action

import model.OrderDetails
import store.Action
import user.PaymentData
import user.UserState

/** The user goes back: at the checkout this closes it. */
object BackAction : Action {
    override fun toString() = "BackAction"
}

data class OrderAction(val orderDetails: OrderDetails) : Action

data class UserAction(val user: UserState) : Action

data class CardsAction(val cards: List<PaymentData>) : Action

/** The user pays the order with the selected card. */
object PayAction : Action {
    override fun toString() = "PayAction"
}

/** The payment service answered: [paid] or not. */
data class PaymentResultAction(val paid: Boolean) : Action
