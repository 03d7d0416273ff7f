/*
 * Describes an evacuation preview: summary entries plus the bonus points to earn and to spend,
 * each read from its snake_case JSON key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class EvacuationPreview(
        val summary: List<SummaryResponse>,
        @field:SerializedName("bonus_points_to_earn") val bonusPointsToEarn: Int,
        @field:SerializedName("bonus_points_to_spend") val bonusPointsToSpend: Int
)
