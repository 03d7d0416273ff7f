/*
 * Describes one interval as start, end and description strings, all declared non-null and read
 * from the snake_case interval_ keys.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class IntervalResponse (

    @SerializedName("interval_start")
    val intervalStart: String,

    @SerializedName("interval_end")
    val intervalEnd: String,

    @SerializedName("interval_description")
    val intervalDescription: String
) {
}
