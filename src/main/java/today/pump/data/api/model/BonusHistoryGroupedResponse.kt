package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each field may be null independently of the other.
 */
data class BonusHistoryGroupedResponse(
    @c_2("grouped_bonus_points") val groupedBonusPoints : List<GroupedBonusHistoryResponse>?,
    @c_2("next_cursor") val nextCursor : String?
)
