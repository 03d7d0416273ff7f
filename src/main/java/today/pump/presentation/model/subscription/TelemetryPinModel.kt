/*
 * Pairs a map position with the icon drawn for a telemetry pin.
 */
package today.pump.presentation.model.subscription

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

data class TelemetryPinModel(
    val latLng: LatLng,
    val iconBitmapDescriptor: BitmapDescriptor,
)
