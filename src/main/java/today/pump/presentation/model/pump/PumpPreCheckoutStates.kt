package today.pump.presentation.model.pump

import checkout.CheckoutStore

/**
 * Equality of this wrapper follows CheckoutStore.State's own equals.
 */
data class PumpPreCheckoutStates(
    val store: CheckoutStore.State
)
