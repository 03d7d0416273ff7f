package mapmarker

import com.google.android.gms.maps.model.BitmapDescriptor

import today.pump.data.api.model.GasStationMapModelResponse

/**
 * A gas station's marker on the map: where it stands, its station, and the pin for each selection state.
 */
data class GasStationMarker(
    val lat: Double,
    val lng: Double,
    val model: GasStationMapModelResponse,
    val isSelected: Boolean,
    val normalPin: BitmapDescriptor?,
    val selectedPin: BitmapDescriptor?
)
