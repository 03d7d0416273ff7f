/*
 * Bundles a DataState value with an invite state in one immutable holder.
 */
package today.pump.presentation.model.orders

import invite.InviteContract
import state.DataState

data class EvacuationOrderDetailsStates(
    val state: DataState.Value,
    val inviteState: InviteContract.InviteState,
)
