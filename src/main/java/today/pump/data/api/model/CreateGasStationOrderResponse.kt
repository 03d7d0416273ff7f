/*
 * Maps the JSON key gas_station_order to the created order's id holder.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class CreateGasStationOrderResponse(
    @SerializedName("gas_station_order")
    val gasStationOrder: CreateGasStationOrderDetailsResponse
)
