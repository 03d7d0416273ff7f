package today.pump.presentation.model.orders

import fp.a_2
import invite.InviteContract

/**
 * Keeps both states in one immutable value, so copy() can change one without losing the other.
 */
internal data class WashingOrderDetailsStates(
    val state: a_2.d_2,
    val inviteState: InviteContract.InviteState
)
