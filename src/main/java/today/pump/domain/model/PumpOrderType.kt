/*
 * Order types, whose Gson names and fromString both use the same lowercase strings.
 */
package today.pump.domain.model

import com.google.gson.annotations.SerializedName

enum class PumpOrderType {
    @SerializedName("regular")
    REGULAR,

    @SerializedName("express")
    EXPRESS,

    @SerializedName("night")
    NIGHT;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Express" or an empty string returns null.
         */
        fun fromString(value: String): PumpOrderType? {
            return when (value) {
                "regular" -> REGULAR
                "express" -> EXPRESS
                "night" -> NIGHT
                else -> null
            }
        }
    }
}
