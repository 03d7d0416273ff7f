/*
 * Gson response body holding a possibly null list of wash orders.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class WashOrdersResponse(
        @SerializedName("wash_orders")
        val washOrders: List<WashOrderResponse>?
)
