package today.pump.data.api.model

import com.google.android.gms.maps.model.Polygon as i_2
import com.google.android.gms.maps.model.Polyline as k_2

import com.google.android.gms.maps.model.LatLng

/**
 * Each inner list in areas holds the LatLng points of one area.
 */
data class RefuelAreaModel(
    val areas: List<List<LatLng>>,
    val polygon: i_2,
    val borderLines: List<k_2>
)
