package today.pump.presentation.model.evacuation

import checkout.CheckoutStateHolder

/**
 * Состояния экрана оформления заказа эвакуатора
 */
data class EvacuationCheckoutStates(
    /**
     * Состояние хранилища по оформлению заказа.
     */
    val store: CheckoutStateHolder.CheckoutStore
)
