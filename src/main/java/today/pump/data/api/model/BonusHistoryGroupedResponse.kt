/*
 * Gson model carrying grouped bonus entries and the next_cursor string, both of them nullable.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class BonusHistoryGroupedResponse(
    @SerializedName("grouped_bonus_points") val groupedBonusPoints : List<GroupedBonusHistoryResponse>?,
    @SerializedName("next_cursor") val nextCursor : String?
)
