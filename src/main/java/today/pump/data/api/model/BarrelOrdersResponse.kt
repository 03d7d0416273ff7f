package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Flat, ungrouped order list. It may be null as well as empty.
 */
data class BarrelOrdersResponse(
    @c_2("barrel_orders") val barrelOrders: List<BarrelOrderModel>?
)
