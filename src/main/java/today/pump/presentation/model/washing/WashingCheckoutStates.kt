/*
 * Bundles the checkout state with the pre-order info state in one value.
 */
package today.pump.presentation.model.washing

import checkout.CheckoutContract
import preorderinfo.PreOrderInfoContract

data class WashingCheckoutStates(
    val state: CheckoutContract.CheckoutState,
    val preOrderInfoState: PreOrderInfoContract.PreOrderInfoState
)
