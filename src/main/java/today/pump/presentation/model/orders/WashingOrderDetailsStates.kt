/*
 * Pairs the order details contract state with the invite state, so data-class equality compares
 * both together.
 */
package today.pump.presentation.model.orders

import fp.WashingOrderDetailsContract
import invite.InviteContract

internal data class WashingOrderDetailsStates(
    val state: WashingOrderDetailsContract.State,
    val inviteState: InviteContract.InviteState
)
