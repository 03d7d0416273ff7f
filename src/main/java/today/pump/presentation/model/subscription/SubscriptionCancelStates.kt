/*
 * Bundles the subscription-cancel state with the cancellation-reasons state, so both travel as one
 * value and equality compares both.
 */
package today.pump.presentation.model.subscription

import cancellationreasons.CancellationReasonsContract
import subscriptioncancel.SubscriptionCancelContract

data class SubscriptionCancelStates(
    val state: SubscriptionCancelContract.SubscriptionCancelState,
    val reasonsState: CancellationReasonsContract.CancellationReasonsState
)
