/*
 * Holds one notification as read by Gson; created_at and is_viewed map to camelCase fields, and
 * every field may be null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class GroupedNotificationResponse (
    val title: String?,
    val body: String?,
    val payload: NotificationPayload?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("is_viewed")
    val isViewed: Boolean?
)
