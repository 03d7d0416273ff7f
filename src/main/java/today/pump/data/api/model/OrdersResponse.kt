/*
 * Gson model holding a plain, ungrouped list of order responses.
 */
package today.pump.data.api.model

data class OrdersResponse(
    val orders: List<PumpOrderResponse>
)
