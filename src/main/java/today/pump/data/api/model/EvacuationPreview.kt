package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Bonus points to earn and to spend are kept as separate Int values beside the summary.
 */
data class EvacuationPreview(
        val summary: List<SummaryResponse>,
        @field:c_2("bonus_points_to_earn") val bonusPointsToEarn: Int,
        @field:c_2("bonus_points_to_spend") val bonusPointsToSpend: Int
)
