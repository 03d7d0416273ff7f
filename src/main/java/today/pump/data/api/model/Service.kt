/*
 * Gson model of a service; the with_dot JSON key fills withDot.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class Service(
    val id: String,
    val title: String,
    @SerializedName("with_dot") val withDot: Boolean,
)
