/*
 * A contract whose only member is a state type holding the cancel text and a loading flag.
 */
package subscriptioncancel

/**
 * The request that cancels the subscription with the reason given. It is an order's cancel request:
 * cancelorder's store sends it, and its state is an order's [cancelorder.CancelOrderContract.CancelOrderState].
 */
interface SubscriptionCancelContract {

    interface SubscriptionCancelState {
        val text: String
        val isLoading: Boolean
    }
}
