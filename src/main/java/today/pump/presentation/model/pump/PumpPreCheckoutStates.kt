package today.pump.presentation.model.pump

import checkout.CheckoutContract

/**
 * Equality of this wrapper follows CheckoutContract.CheckoutState's own equals.
 */
data class PumpPreCheckoutStates(
    val store: CheckoutContract.CheckoutState
)
