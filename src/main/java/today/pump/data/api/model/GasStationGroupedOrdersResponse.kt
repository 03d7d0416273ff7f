/*
 * Reads the grouped order list under grouped_gas_station_orders; a missing list gives null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class GasStationGroupedOrdersResponse(
    @SerializedName("grouped_gas_station_orders") val groupedGasStationOrders: List<GasStationOrdersGroupItemResponse>?
)
