/*
 * Gives a content row either a SubscriptionUiModel to show, or a Loading marker that carries no
 * data.
 */
package today.pump.presentation.model.subscription

import today.pump.domain.model.subscription.SubscriptionUiModel

sealed class SubscriptionsModelItemContentState {
    data class Normal(
        val model: SubscriptionUiModel
    ) : SubscriptionsModelItemContentState()

    object Loading : SubscriptionsModelItemContentState()
}
