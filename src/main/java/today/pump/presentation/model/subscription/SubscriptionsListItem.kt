/*
 * Splits list rows into title rows and content rows, and each kind carries its own content state.
 */
package today.pump.presentation.model.subscription

sealed class SubscriptionsListItem {
    data class Title(val state: SubscriptionsTitleItemContentState) : SubscriptionsListItem()
    data class Content(val state: SubscriptionsModelItemContentState) : SubscriptionsListItem()
}
