/*
 * Holds a barrel step's display texts, optional fuel limit and cashback as a StepUiModel.
 */
package today.pump.presentation.model.smartpump

import today.pump.presentation.model.common.StepUiModel

data class BarrelStepUiModel(
	val headerTitle: String,
	val headerPrice: String,
	override val label: String,
	val maxFuelVolume: Int?,
	override val isAvailable: Boolean,
	val cashback: String?
) : StepUiModel
