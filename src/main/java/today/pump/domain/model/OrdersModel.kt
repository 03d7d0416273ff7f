/*
 * Wraps a list of PumpOrderModel entries as one value, keeping the given order.
 */
package today.pump.domain.model

data class OrdersModel(
    val orders: List<PumpOrderModel>,
)
