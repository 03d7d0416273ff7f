/*
 * Top-level response holding a flat, nullable list of barrel orders under barrel_orders.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class BarrelOrdersResponse(
    @SerializedName("barrel_orders") val barrelOrders: List<BarrelOrderModel>?
)
