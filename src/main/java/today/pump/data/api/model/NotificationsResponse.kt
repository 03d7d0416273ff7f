package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so callers must handle a missing list or cursor.
 */
data class NotificationsResponse(
    @c_2("grouped_notifications")
    val groupedNotifications: List<GroupedNotificationsResponse>?,
    @c_2("next_cursor")
    val nextCursor: String?
)
