/*
 * Gson request body for creating a gas station order.
 */
package today.pump.data.api.request

import com.google.gson.annotations.SerializedName

data class CreateGasStationOrderRequest(
    @SerializedName("station_id") val stationId: String,
    @SerializedName("pump_number") val pumpNumber: String,
    @SerializedName("product_id") val productId: String,
    val amount: Long
)
