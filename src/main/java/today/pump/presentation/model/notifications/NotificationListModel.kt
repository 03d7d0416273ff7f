/*
 * Represents a notification-list row as either a title or a content entry, each holding its own
 * loading state.
 */
package today.pump.presentation.model.notifications

sealed class NotificationListModel {
    data class Title(val state: NotificationTitleModelContentState) :
        NotificationListModel()

    data class Content(val state: NotificationListModelContentState) :
        NotificationListModel()
}
