/*
 * Turns API barrel packages and steps into UI models; a package is wrapped whole together with its
 * selection flag.
 */
package today.pump.presentation.model.smartpump

import today.pump.data.api.model.BarrelPackage
import today.pump.data.api.model.BarrelStep

internal fun BarrelPackage.mapToUiPackage(isSelected: Boolean): BarrelPackageUiModel =
	BarrelPackageUiModel(this, isSelected)

/**
 * Missing texts become empty strings and missing availability counts as available, while
 * maxFuelVolume and cashback stay nullable.
 */
internal fun BarrelStep.mapToUiStep(): BarrelStepUiModel = BarrelStepUiModel(
	headerTitle = this.headerTitle.orEmpty(),
	headerPrice = this.headerPrice.orEmpty(),
	label = this.label.orEmpty(),
	maxFuelVolume = this.maxFuelVolume,
	isAvailable = this.isAvailable ?: true,
	cashback = this.cashbackText
)
