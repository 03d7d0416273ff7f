package today.pump.presentation.model.smartpump

import createorder.CreateOrder
import preorderinfo.PreOrderInfo

/**
 * Holds the order-creation and pre-order-info states together for one checkout.
 */
data class SmartPumpCheckoutStates(
	val createOrderState: CreateOrder.State,
	val preOrderInfoState: PreOrderInfo.State
)
