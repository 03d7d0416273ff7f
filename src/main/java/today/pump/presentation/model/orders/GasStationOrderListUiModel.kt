/*
 * Display strings and optional badge for one order list row.
 */
package today.pump.presentation.model.orders

data class GasStationOrderListUiModel(
    val orderDetailsShort: String?,
    val createdAt: String?,
    val price: String?,
    val name: String?,
    val icon: String?,
    val badge: GasStationOrderBadgeUiModel?
)
