/*
 * Holds the preview data of a barrel order as parsed by Gson.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Bonus points come in two separate BigDecimal fields, bonusPoints and actualBonusPoints; summary
 * and targetCompanies are non-null lists.
 */
data class BarrelOrderPreviewResponse (
    @SerializedName("can_be_commented") val canBeCommented: Boolean?,
    @SerializedName("bonus_points") val bonusPoints: BigDecimal?,
    @SerializedName("actual_bonus_points") val actualBonusPoints: BigDecimal?,
    val summary: List<SummaryResponse>,
    @SerializedName("target_companies") val targetCompanies: List<TargetCompanyResponse>,
)
