/*
 * Gson model that reads grouped order lists from the JSON key "grouped_orders".
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class OrdersGroupByCreatedAtResponse(
    @SerializedName("grouped_orders") val groupedOrders: List<OrdersGroupedItemResponse>
)
