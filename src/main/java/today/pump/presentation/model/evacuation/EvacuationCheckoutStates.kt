package today.pump.presentation.model.evacuation

import checkout.CheckoutContract

/**
 * Состояния экрана оформления заказа эвакуатора
 */
data class EvacuationCheckoutStates(
    /**
     * Состояние хранилища по оформлению заказа.
     */
    val store: CheckoutContract.CheckoutState
)
