package today.pump.presentation.model.evacuation

import cancelorder.CancelOrderStateHolder
import cancelreasons.CancelReasonStateHolder

/**
 * Pairs the order cancellation state with the cancellation reasons state.
 */
data class EvacuationCancelOrderStates(
    val state: CancelOrderStateHolder.CancelOrderState,

    val reasonsState: CancelReasonStateHolder.CancelReasonsState
)
