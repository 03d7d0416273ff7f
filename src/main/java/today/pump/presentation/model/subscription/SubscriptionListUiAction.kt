/*
 * Models a list action as cancel or resume for one subscription id, or None.
 */
package today.pump.presentation.model.subscription

sealed class SubscriptionListUiAction {
    data class Cancel(val subscriptionId: String) : SubscriptionListUiAction()
    data class Resume(val subscriptionId: String) : SubscriptionListUiAction()
    object None : SubscriptionListUiAction()
}
