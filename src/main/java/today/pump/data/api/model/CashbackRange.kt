package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Progress comes twice: as two display strings and as a Float value.
 */
data class CashbackRange(
    @c_2("current_value_text") val currentValueText: String,
    @c_2("max_value_text") val maxValueText: String,
    val value: Float,
)
