/*
 * Places the order's marker on the map with its prepared icon.
 */
package today.pump.presentation.model.pump

import com.google.android.gms.maps.model.BitmapDescriptor

import com.google.android.gms.maps.model.LatLng

data class PumpOrderUiPinModel(
    val latLng: LatLng,
    val iconBitmapDescriptor: BitmapDescriptor
)
