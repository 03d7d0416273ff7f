/*
 * Groups order list entries under an optional title; items may be null.
 */
package today.pump.data.api.model

data class GasStationOrdersGroupItemResponse(
    val title: String?,
    val items: List<GasStationOrderListResponse>?
)
