/*
 * Bundles an order flow state with an invite state in one immutable value.
 */
package today.pump.presentation.model.orders

import order.OrderFlow
import invite.InviteContract

data class SmartPumpOrderDetailsStates(
    val state: OrderFlow.State,
    val inviteState: InviteContract.InviteState,
)
