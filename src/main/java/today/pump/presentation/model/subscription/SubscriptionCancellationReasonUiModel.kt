/*
 * Holds a reason's display text, a selection flag that defaults to false, and the domain model it
 * wraps.
 */
package today.pump.presentation.model.subscription

import today.pump.domain.model.subscription.SubscriptionCancellationReasonModel

data class SubscriptionCancellationReasonUiModel(
    val message: String,
    val isSelected: Boolean = false,
    val rawModel: SubscriptionCancellationReasonModel
)
