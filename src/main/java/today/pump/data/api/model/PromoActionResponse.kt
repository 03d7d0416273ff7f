/*
 * Gson model of one promo action, with snake_case JSON keys mapped to camelCase fields through
 * SerializedName; only expiredAt and document are nullable, and the rest are non-null types.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class PromoActionResponse(
    val id: String,
    val title: String,
    val description: String,
    @SerializedName("expired_at") val expiredAt: String?,
    @SerializedName("small_image") val smallImage: String,
    val image: String,
    val document: String?,
    @SerializedName("shared_text") val sharedText: String,
    @SerializedName("is_viewed") val isViewed: Boolean
)
