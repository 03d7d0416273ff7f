/*
 * One group of order responses under a title that may be null.
 */
package today.pump.data.api.model

data class OrdersGroupedItemResponse(
    val title: String?,
    val items: List<PumpOrderResponse>
)
