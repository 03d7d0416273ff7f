package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only range may be null; features and levels are non-null lists that can be empty.
 */
data class CashbackDetails(
    val level: Int,
    val percentage: Int,
    @c_2("next_level_text")
    val nextLevelText: String,
    val range: CashbackRange?,
    val features: List<CashbackFeature>,
    val levels: List<CashbackLevel>,
)
