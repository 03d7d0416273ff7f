/*
 * Holds the fields for one notification entry; the two Boolean flags set whether the title and the
 * body are shown.
 */
package today.pump.presentation.model.notifications

data class NotificationUiModel(
    val time: String?,
    val isTitleShowing: Boolean,
    val title: String?,
    val isBodyShowing: Boolean,
    val body: String?,
    val clipboardText: String?,
    val textColor: Int,
    val socialLink: String?
)
