/*
 * Holds a station's coordinates, API response model, selection flag and nullable normal and
 * selected pins, all copied by mapToGasStationMarker.
 */
package today.pump.presentation.model.gasstation

import com.google.android.gms.maps.model.BitmapDescriptor
import today.pump.data.api.model.GasStationMapModelResponse

data class GasStationOnMapUiModel(
    val lat: Double,
    val lng: Double,
    val model: GasStationMapModelResponse,
    val isSelected: Boolean,
    val normalPin: BitmapDescriptor?,
    val selectedPin: BitmapDescriptor?
)
