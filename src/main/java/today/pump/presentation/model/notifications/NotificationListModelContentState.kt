/*
 * Holds a content row's state: Loading with no data, or Normal holding its NotificationUiModel.
 */
package today.pump.presentation.model.notifications

sealed class NotificationListModelContentState {
    data class Normal(val model: NotificationUiModel) :
        NotificationListModelContentState()

    object Loading : NotificationListModelContentState()
}
