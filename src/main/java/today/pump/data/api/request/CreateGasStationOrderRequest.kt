package today.pump.data.api.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only amount is numeric; pumpNumber is a string, so values like "3" are sent quoted.
 */
data class CreateGasStationOrderRequest(
    @c_2("station_id") val stationId: String,
    @c_2("pump_number") val pumpNumber: String,
    @c_2("product_id") val productId: String,
    val amount: Long
)
