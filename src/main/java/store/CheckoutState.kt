/*
 * Store begins with these defaults: a signed-out checkout with no order, no cards and nothing
 * being paid. The reducer produces each next state.
 */
package store

import model.OrderDetails
import user.PaymentData
import user.UserState

/** What the checkout shows: the order, the user, the cards (the first is the one to pay with) and the payment. */
data class CheckoutState(
    val orderDetails: OrderDetails? = null,
    val user: UserState = UserState.Unauthorized,
    val cards: List<PaymentData> = emptyList(),
    val payment: Payment = Payment.IDLE,
) {
    enum class Payment { IDLE, PROGRESS, PAID, FAILED }
}
