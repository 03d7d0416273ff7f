/*
 * Immutable map camera target with a flag for animated movement.
 */
package today.pump.presentation.model.washing

import com.google.android.gms.maps.model.LatLng

data class WashActiveOrderCameraModel(
    val withAnimation: Boolean,
    val latLng: LatLng
)
