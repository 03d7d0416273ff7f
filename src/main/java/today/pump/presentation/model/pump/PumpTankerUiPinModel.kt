/*
 * Places a tanker marker on the map, carrying its bearing and prepared icon.
 */
package today.pump.presentation.model.pump

import com.google.android.gms.maps.model.BitmapDescriptor

import com.google.android.gms.maps.model.LatLng

data class PumpTankerUiPinModel(
    val latLng: LatLng,
    val bearing: Float,
    val iconBitmapDescriptor: BitmapDescriptor
)
