/*
 * Models a title item as either loading or showing a fixed title string.
 */
package today.pump.presentation.model.subscription

sealed class SubscriptionsTitleItemContentState {
    object Loading : SubscriptionsTitleItemContentState()
    data class Normal(val title: String) : SubscriptionsTitleItemContentState()
}
