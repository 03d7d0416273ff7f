/*
 * Holds a title row's state: Loading with no text, or Normal holding the title string.
 */
package today.pump.presentation.model.notifications

sealed class NotificationTitleModelContentState {
    data class Normal(val title: String) : NotificationTitleModelContentState()
    object Loading : NotificationTitleModelContentState()
}
