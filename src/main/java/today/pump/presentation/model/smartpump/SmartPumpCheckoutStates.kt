/*
 * Pairs the create-order and pre-order-info states so both travel together as one value.
 */
package today.pump.presentation.model.smartpump

import createorder.CreateOrderContract
import preorderinfo.PreOrderInfoContract

data class SmartPumpCheckoutStates(
	val createOrderState: CreateOrderContract.CreateOrderState,
	val preOrderInfoState: PreOrderInfoContract.PreOrderInfoState
)
