/*
 * Places a barrel response on the map at lat and lng, with a selection flag and optional normal
 * and selected pin icons.
 */
package today.pump.presentation.model.smartpump

import com.google.android.gms.maps.model.BitmapDescriptor
import today.pump.data.api.model.BarrelSimpleResponse

data class BarrelOnMapUiModel(
    val lat: Double,
    val lng: Double,
    val model: BarrelSimpleResponse,
    val isSelected: Boolean,
    val normalPin: BitmapDescriptor?,
    val selectedPin: BitmapDescriptor?,
)
