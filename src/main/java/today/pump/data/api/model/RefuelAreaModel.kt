/*
 * Holds refuel area points as LatLng lists, with each inner list one area, alongside a map Polygon
 * and border Polylines.
 */
package today.pump.data.api.model

import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline

import com.google.android.gms.maps.model.LatLng

data class RefuelAreaModel(
    val areas: List<List<LatLng>>,
    val polygon: Polygon,
    val borderLines: List<Polyline>
)
