/*
 * Pairs a subscription domain model with the ready-to-show car, cost, renewal texts, list action
 * and telemetry used to present it.
 */
package today.pump.domain.model.subscription

import java.math.BigDecimal

import today.pump.presentation.model.subscription.SubscriptionCarUiModel
import today.pump.presentation.model.subscription.SubscriptionListUiAction

/**
 * The source model stays alongside the derived fields, and cost is held both as a number and as
 * preformatted text.
 */
data class SubscriptionUiModel(
    val model: SubscriptionModel,
    val car: SubscriptionCarUiModel?,
    val subscriptionsCost: BigDecimal?,
    val subscriptionsCostFormatted: String?,
    val nextRenewalText: String?,
    val nextRenewalTextWithCost: String?,
    val action: SubscriptionListUiAction,
    val actionButtonText: String?,
    val telemetry: TelemetryUiModel?,
)
