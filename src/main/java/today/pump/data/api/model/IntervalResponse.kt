package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three values stay as raw strings, and none may be null.
 */
data class IntervalResponse (

    @c_2("interval_start")
    val intervalStart: String,

    @c_2("interval_end")
    val intervalEnd: String,

    @c_2("interval_description")
    val intervalDescription: String
) {
}
