/*
 * Carries one page of evacuation orders and the next_cursor value; either may be null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class EvacuationOrdersResponse(
        val evacuations: List<EvacuationOrder>?,
        @field:SerializedName("next_cursor") val nextCursor: String?
)
