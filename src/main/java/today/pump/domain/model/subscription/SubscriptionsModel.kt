/*
 * Holds one page of subscriptions plus the cursor for fetching the next page.
 */
package today.pump.domain.model.subscription

data class SubscriptionsModel(
    val subscriptions: List<SubscriptionModel>?,
    val nextCursor: String?,
)
