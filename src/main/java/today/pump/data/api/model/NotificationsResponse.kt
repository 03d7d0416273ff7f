/*
 * Holds grouped notifications plus next_cursor; Gson leaves either null when its key is absent.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("grouped_notifications")
    val groupedNotifications: List<GroupedNotificationsResponse>?,
    @SerializedName("next_cursor")
    val nextCursor: String?
)
