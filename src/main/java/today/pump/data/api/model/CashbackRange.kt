/*
 * Display texts for the current and maximum values, read from snake_case keys, plus a separate
 * Float value.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class CashbackRange(
    @SerializedName("current_value_text") val currentValueText: String,
    @SerializedName("max_value_text") val maxValueText: String,
    val value: Float,
)
