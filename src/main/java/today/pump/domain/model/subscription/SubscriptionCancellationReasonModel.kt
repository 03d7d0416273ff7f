/*
 * One selectable cancellation reason with its title and kind.
 */
package today.pump.domain.model.subscription

data class SubscriptionCancellationReasonModel(
    val title: String,
    val isSelected: Boolean,
    val type: SubscriptionCancellationReasonType
)
