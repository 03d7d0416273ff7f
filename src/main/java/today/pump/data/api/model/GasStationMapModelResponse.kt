/*
 * Holds one gas station for the map: id, name, brand code, coordinates, an optional address and
 * product codes.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class GasStationMapModelResponse(
    val id: String,
    val name: String,
    @SerializedName("brand_code") val brandCode: String,
    val lat: Double,
    val lon: Double,
    val address: String?,
    val products: List<String>
)
