/*
 * Top-level order list payload read from the gas_station_orders key; the list may be null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class GasStationOrdersResponse(
    @SerializedName(value = "gas_station_orders")
    val gasStationOrders: List<GasStationOrderListResponse>?
)
