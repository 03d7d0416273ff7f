/*
 * Top-level response that wraps the grouped wash orders found under the grouped_wash_orders JSON
 * key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class WashOrdersGroupedResponse(
    @field:SerializedName("grouped_wash_orders") val groupedWashOrders: List<WashOrdersGroupItemResponse>?,
)
