/*
 * Top-level response that lists groups of barrel orders under the grouped_barrel_orders key, which
 * may be null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class BarrelOrdersGroupedResponse(
    @SerializedName("grouped_barrel_orders") val groupedBarrelOrders: List<BarrelOrdersGroupItemResponse>?
)
