package today.pump.domain.model

import com.google.gson.annotations.SerializedName as c_2

enum class PumpOrderType {
    @c_2("regular")
    REGULAR,

    @c_2("express")
    EXPRESS,

    @c_2("night")
    NIGHT;

    companion object {
        /**
         * Only these exact lowercase strings match; other casing or unknown values give null.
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
