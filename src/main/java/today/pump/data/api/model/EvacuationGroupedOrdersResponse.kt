/*
 * Maps grouped_evacuations and next_cursor; both are nullable, so a response missing either key
 * gives null rather than an empty value.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class EvacuationGroupedOrdersResponse(
    @SerializedName("grouped_evacuations") val groupedEvacuations: List<GroupedEvacuationsResponse>?,
    @SerializedName("next_cursor") val nextCursor: String?,
)
