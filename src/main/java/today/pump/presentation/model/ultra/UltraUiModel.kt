/*
 * Combines the price options with an optional subscription and a car-subscription flag.
 */
package today.pump.presentation.model.ultra

import today.pump.domain.model.subscription.SubscriptionUiModel

data class UltraUiModel(
    val prices: List<UltraPriceUiModel>,
    val subscription: SubscriptionUiModel?,
    val hasCarWithSubscription: Boolean
)
