/*
 * Gives the current cashback level and percentage, a nullable range, the current features and the
 * list of levels.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class CashbackDetails(
    val level: Int,
    val percentage: Int,
    @SerializedName("next_level_text")
    val nextLevelText: String,
    val range: CashbackRange?,
    val features: List<CashbackFeature>,
    val levels: List<CashbackLevel>,
)
