package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

/**
 * Both lists are non-null. bonusPoints and actualBonusPoints are separate nullable amounts.
 */
data class BarrelOrderPreviewResponse (
    @c_2("can_be_commented") val canBeCommented: Boolean?,
    @c_2("bonus_points") val bonusPoints: BigDecimal?,
    @c_2("actual_bonus_points") val actualBonusPoints: BigDecimal?,
    val summary: List<SummaryResponse>,
    @c_2("target_companies") val targetCompanies: List<TargetCompanyResponse>,
)
