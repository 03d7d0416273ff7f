/*
 * Holds the single message text returned for a subscription cancellation reason.
 */
package today.pump.data.api.model

data class SubscriptionCancellationReasonResponse(
    val message: String
)
