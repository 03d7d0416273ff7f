package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so consumers must handle missing title, body, payload or flags.
 */
data class GroupedNotificationResponse (
    val title: String?,
    val body: String?,
    val payload: NotificationPayload?,

    @c_2("created_at")
    val createdAt: String?,

    @c_2("is_viewed")
    val isViewed: Boolean?
)
