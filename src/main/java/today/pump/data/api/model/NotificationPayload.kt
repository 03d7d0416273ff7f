package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * socialLink is nullable, so a payload may arrive with no link.
 */
data class NotificationPayload(
    @c_2("social_link")
    val socialLink: String?,
)
