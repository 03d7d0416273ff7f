/*
 * Pairs an optional title with the orders listed under it; either may be null.
 */
package today.pump.domain.model.orders

import today.pump.domain.model.PumpOrderModel

data class PumpOrdersGroupedModel(
    val title: String?,
    val items: List<PumpOrderModel>?
)
