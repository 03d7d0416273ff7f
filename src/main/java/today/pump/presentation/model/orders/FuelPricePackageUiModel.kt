/*
 * Wraps an API fuel price package response with a flag marking whether it is selected.
 */
package today.pump.presentation.model.orders

import today.pump.data.api.model.FuelPricePackageResponse

data class FuelPricePackageUiModel(
    val packageModel: FuelPricePackageResponse,
    val isSelected: Boolean,
)
