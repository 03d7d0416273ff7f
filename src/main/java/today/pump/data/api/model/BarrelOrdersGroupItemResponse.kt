/*
 * One titled group of barrel orders, where both the title and the items may be null.
 */
package today.pump.data.api.model

data class BarrelOrdersGroupItemResponse(
    val title: String?,
    val items: List<BarrelOrderModel>?
)
