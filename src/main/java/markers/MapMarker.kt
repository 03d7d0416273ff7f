package markers

import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * A marker on the map; tag is the model the marker stands for, given back when it is tapped.
 */
data class MapMarker(
    val lat: Double,
    val lng: Double,
    val tag: Any,
    val isSelected: Boolean,
    val markerNormalIcon: BitmapDescriptor?,
    val markerSelectedIcon: BitmapDescriptor?
)
