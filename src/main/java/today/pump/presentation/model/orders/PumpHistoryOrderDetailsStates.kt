/*
 * Groups the orders, invite and review contract states into one immutable value that travels as a
 * unit.
 */
package today.pump.presentation.model.orders

import invite.InviteContract
import pumporders.PumpOrdersContract
import pumpreview.PumpReviewContract

internal data class PumpHistoryOrderDetailsStates(
    val state: PumpOrdersContract.PumpOrdersState,
    val inviteState: InviteContract.InviteState,
    val pumpReviewState: PumpReviewContract.PumpReviewState
)
