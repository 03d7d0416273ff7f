/*
 * Pairs a map position with the bitmap icon used to draw a pin there.
 */
package today.pump.domain.model.wash

import com.google.android.gms.maps.model.BitmapDescriptor

import com.google.android.gms.maps.model.LatLng

data class WashOrderUiPinModel(
    val latLng: LatLng,
    val iconBitmapDescriptor: BitmapDescriptor
)
