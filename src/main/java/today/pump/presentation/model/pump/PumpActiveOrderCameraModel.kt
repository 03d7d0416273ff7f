/*
 * Describes where the map camera should go: centred on one point at a zoom level, or fitted to a
 * bounds box, each with a flag for animating the move.
 */
package today.pump.presentation.model.pump

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

sealed class PumpActiveOrderCameraModel(
    open val withAnimation: Boolean
) {
    data class OnePoint(
        override val withAnimation: Boolean,
        val latLng: LatLng,
        val zoom: Float
    ) : PumpActiveOrderCameraModel(withAnimation)

    data class Bounds2Point(
        override val withAnimation: Boolean,
        val latLngBounds: LatLngBounds
    ) : PumpActiveOrderCameraModel(withAnimation)
}
