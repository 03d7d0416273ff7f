/*
 * Pairs the cancel-order state with the cancel-reasons state in one value.
 */
package today.pump.presentation.model.washing

import cancelorder.CancelOrderContract
import cancelreasons.CancelReasonsContract

data class WashingCancelOrderStates(
    val state: CancelOrderContract.CancelOrderState,
    val reasonsState: CancelReasonsContract.CancelReasonsState
)
