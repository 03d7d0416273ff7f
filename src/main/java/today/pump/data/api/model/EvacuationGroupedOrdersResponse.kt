package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both the groups list and nextCursor are nullable and need null handling.
 */
data class EvacuationGroupedOrdersResponse(
    @c_2("grouped_evacuations") val groupedEvacuations: List<GroupedEvacuationsResponse>?,
    @c_2("next_cursor") val nextCursor: String?,
)
