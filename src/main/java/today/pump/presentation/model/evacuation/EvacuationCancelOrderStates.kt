/*
 * Bundles the cancel-order state and the cancellation-reasons state into a single value.
 */
package today.pump.presentation.model.evacuation

import cancelorder.CancelOrderContract
import cancelreasons.CancelReasonsContract

data class EvacuationCancelOrderStates(
    val state: CancelOrderContract.CancelOrderState,

    val reasonsState: CancelReasonsContract.CancelReasonsState
)
