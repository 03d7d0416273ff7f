/*
 * Describes a map camera move: target coordinates, zoom level, and an animation flag that defaults
 * to false.
 */
package today.pump.domain.model

import com.google.android.gms.maps.model.LatLng

data class MapMoveCameraModel(
    val latLng: LatLng,
    val zoom: Float,
    val withAnimation: Boolean = false,
)
