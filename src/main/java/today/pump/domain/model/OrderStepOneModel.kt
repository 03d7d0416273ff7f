/*
 * Carries a single order id string and no other order data.
 */
package today.pump.domain.model

data class OrderStepOneModel(
    val orderId: String,
)
