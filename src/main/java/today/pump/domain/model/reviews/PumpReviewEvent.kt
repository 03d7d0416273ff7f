/*
 * Sealed set of review events: an order reviewed, carrying its id and whether tips were given, or
 * a single shared order-completed signal.
 */
package today.pump.domain.model.reviews

sealed class PumpReviewEvent {
    data class PumpOrderReviewed(val orderId: String, val withTips: Boolean) : PumpReviewEvent()
    object PumpOrderCompleted : PumpReviewEvent()
}
