package today.pump.data.api.model

import c7.i_2
import c7.k_2

import com.google.android.gms.maps.model.LatLng

/**
 * Each inner list in areas holds the LatLng points of one area.
 */
data class RefuelAreaModel(
    val areas: List<List<LatLng>>,
    val polygon: i_2,
    val borderLines: List<k_2>
)
