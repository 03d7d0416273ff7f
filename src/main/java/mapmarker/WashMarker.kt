package mapmarker

import com.google.android.gms.maps.model.BitmapDescriptor

import today.pump.data.api.model.WashModelResponse

/**
 * A wash's marker on the map: where it stands, its wash, and the pin for each selection state.
 */
data class WashMarker(
    val lat: Double,
    val lng: Double,
    val model: WashModelResponse,
    val isSelected: Boolean,
    val normalPin: BitmapDescriptor?,
    val selectedPin: BitmapDescriptor?
)
