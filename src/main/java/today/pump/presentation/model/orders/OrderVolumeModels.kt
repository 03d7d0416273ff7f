/*
 * Extension functions mapping fuel price API responses into UI models.
 */
package today.pump.presentation.model.orders

import today.pump.data.api.model.FuelPricePackageResponse
import today.pump.data.api.model.FuelPriceStepResponse

fun FuelPricePackageResponse.mapToUiPackage(isSelected: Boolean): FuelPricePackageUiModel {
    // isSelected comes from the caller, since selection is not stored in the response.
    return FuelPricePackageUiModel(copy(), isSelected)
}


fun FuelPriceStepResponse.mapToUiStep(): FuelPriceStepUiModel {
    // Null header and label strings become empty, volume and cashback pass through, and the
    // Boolean is always true.
    return FuelPriceStepUiModel(
        headerTitle.orEmpty(),
        headerPrice.orEmpty(),
        label.orEmpty(),
        maxFuelVolume,
        true,
        cashbackText
    )

}
