/*
 * Gson model of one promo code with its icons, background colour and active flag; of its fields,
 * only note is nullable.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class PromoCode(
    val code: String,
    val description: String,
    val note: String?,
    val icons: List<String>,
    @SerializedName("background_color") val backgroundColor: String,
    @SerializedName("is_active") val isActive:Boolean
)
