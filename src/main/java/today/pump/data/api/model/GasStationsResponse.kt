/*
 * Wraps a stations listing: gas_stations maps to gasStations, brands and products share one item
 * type, and each list may be null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class GasStationsResponse(
    @SerializedName("gas_stations") val gasStations: List<GasStationMapModelResponse>?,
    val brands: List<GasStationMapModelBrandProductResponse>?,
    val products: List<GasStationMapModelBrandProductResponse>?
)
