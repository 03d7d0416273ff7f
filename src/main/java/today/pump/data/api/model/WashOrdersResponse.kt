package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * washOrders is nullable, so callers must handle null as well as an empty list.
 */
data class WashOrdersResponse(
        @c_2("wash_orders")
        val washOrders: List<WashOrderResponse>?
)
