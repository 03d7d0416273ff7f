/*
 * Carries the optional social_link string Gson reads from a notification payload.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class NotificationPayload(
    @SerializedName("social_link")
    val socialLink: String?,
)
