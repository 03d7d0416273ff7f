/*
 * A StepUiModel for fuel prices that overrides label and availability and adds header texts, an
 * optional volume cap and cashback.
 */
package today.pump.presentation.model.orders

import today.pump.presentation.model.common.StepUiModel

data class FuelPriceStepUiModel(
    val headerTitle: String,
    val headerPrice: String,
    override val label: String,
    val maxFuelVolume: Int?,
    override val isAvailable: Boolean,
    val cashback: String?,
) : StepUiModel
