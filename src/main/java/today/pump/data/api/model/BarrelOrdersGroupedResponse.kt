package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nullable list of groups. Each group carries its own nullable order list.
 */
data class BarrelOrdersGroupedResponse(
    @c_2("grouped_barrel_orders") val groupedBarrelOrders: List<BarrelOrdersGroupItemResponse>?
)
