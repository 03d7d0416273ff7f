/*
 * Preview payload that gathers car, wash, options, two bonus point amounts and summary lines,
 * mapping snake_case keys through SerializedName.
 */
package today.pump.data.api.model

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class WashOrderPreviewResponse(
        @SerializedName("will_be_cancelled_at") val willBeCancelledAt: String?,
        val note: String?,
        val warning: String?,
        val car: WashOrderCarResponse?,
        val wash: WashOrderWashModelResponse?,
        val options: List<WashOrderOptionResponse>?,
        @SerializedName("bonus_points") val bonusPoints: BigDecimal?,
        @SerializedName("actual_bonus_points") val actualBonusPoints: BigDecimal?,
        val summary: List<SummaryResponse>
)
