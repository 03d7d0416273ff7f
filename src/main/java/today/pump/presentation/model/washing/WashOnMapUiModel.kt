/*
 * Holds one wash point on the map: its coordinates, the raw response model, its selection flag and
 * two optional pin icons.
 */
package today.pump.presentation.model.washing

import com.google.android.gms.maps.model.BitmapDescriptor

import today.pump.data.api.model.WashModelResponse

data class WashOnMapUiModel(
    val lat: Double,
    val lng: Double,
    val model: WashModelResponse,
    val isSelected: Boolean,
    val normalPin: BitmapDescriptor?,
    val selectedPin: BitmapDescriptor?
)
