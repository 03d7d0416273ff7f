/*
 * Intents, state and one-shot label of the order cancel store: text edits, a cancel request
 * carrying its reason, and the Cancelled label once the backend accepts it.
 */
package cancelorder

import subscriptioncancel.SubscriptionCancelContract

/** The reason the user types and the request that cancels the order with the chosen reason. */
interface CancelOrderContract {

    sealed class Intent {
        data class ChangeText(val text: String) : Intent()
        data class Cancel(val reason: String) : Intent()
    }

    /** A subscription's cancel request has the same state. */
    data class CancelOrderState(
        override val text: String = "",
        override val isLoading: Boolean = false,
        val error: Throwable? = null,
    ) : SubscriptionCancelContract.SubscriptionCancelState

    sealed class Label {
        /** The backend has cancelled the order. */
        object Cancelled : Label()
    }
}
