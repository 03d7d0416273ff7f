/*
 * Holds one photo page's URL together with its current loading state.
 */
package today.pump.presentation.model.orders

import today.pump.domain.model.orders.PumpVehicleOrderPhotoLoadingState

internal data class PumpVehicleOrderPhotoPageUiModel(
    val url: String,
    val loadingState: PumpVehicleOrderPhotoLoadingState
)
