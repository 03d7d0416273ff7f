/*
 * Pairs a group title with its notification entries; both may be null.
 */
package today.pump.data.api.model

data class GroupedNotificationsResponse(
    val title: String?,
    val items: List<GroupedNotificationResponse>?
)
