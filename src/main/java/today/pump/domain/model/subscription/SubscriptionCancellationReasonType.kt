/*
 * Closed set of two reason kinds, each a singleton object.
 */
package today.pump.domain.model.subscription

sealed class SubscriptionCancellationReasonType {
    object Predefined: SubscriptionCancellationReasonType()
    object Another: SubscriptionCancellationReasonType()
}
