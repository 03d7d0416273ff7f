package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The list is nullable, so callers must handle a missing list as well as an empty one.
 */
data class WashOrdersGroupedResponse(
    @field:c_2("grouped_wash_orders") val groupedWashOrders: List<WashOrdersGroupItemResponse>?,
)
